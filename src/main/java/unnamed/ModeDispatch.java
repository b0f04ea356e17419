/*
 * Click action that calls the host function with the session, the target member and a mode string
 * picked by index. Indices 0 to 3 and 4 to 7 map, in order, to the same four strings: chat, audio,
 * video and super. Any other index, including a negative one, yields photo.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ru.welbevio.app.DemoFamilyMember;

public final class ModeDispatch implements Function0 {
    /**
     * Fixed at construction, so each instance always sends the same mode.
     */
    public final int index;
    public final Function3 host;
    public final ServerFamilyGroup session;
    public final DemoFamilyMember target;

    public ModeDispatch(Function3 host, ServerFamilyGroup session, DemoFamilyMember target, int index) {
        this.index = index;
        this.host = host;
        this.session = session;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // For example, index 6 passes video, just as index 2 does. Whatever host returns is
        // dropped and Unit is returned.
        switch (this.index) {
            case 0:
                this.host.invoke(this.session, this.target, "chat");
                return Unit.INSTANCE;
            case 1:
                this.host.invoke(this.session, this.target, "audio");
                return Unit.INSTANCE;
            case 2:
                this.host.invoke(this.session, this.target, "video");
                return Unit.INSTANCE;
            case 3:
                this.host.invoke(this.session, this.target, "super");
                return Unit.INSTANCE;
            case 4:
                this.host.invoke(this.session, this.target, "chat");
                return Unit.INSTANCE;
            case 5:
                this.host.invoke(this.session, this.target, "audio");
                return Unit.INSTANCE;
            case 6:
                this.host.invoke(this.session, this.target, "video");
                return Unit.INSTANCE;
            case 7:
                this.host.invoke(this.session, this.target, "super");
                return Unit.INSTANCE;
            default:
                this.host.invoke(this.session, this.target, "photo");
                return Unit.INSTANCE;
        }
    }
}
