package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Posted to the main thread: hands a loaded list of chat messages to the caller (kind names the call site). */
public final class ChatMessagesLoaded implements Runnable {
    public final Function1 callback;
    public final List messages;
    public final int kind;

    public ChatMessagesLoaded(Function1 callback, List messages, int kind) {
        this.callback = callback;
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.messages);
    }
}
