/*
 * Acts as a session for one Composer group. Most calls forward to that group's current session,
 * while the read-only and deferred flags, the session key, the host lookup and a ViewState from a
 * LazyHolder are answered locally. It also keeps member composers in insertion order and a set of
 * observed sets that is created on first use. Removing a member, singly or through clearMembers,
 * first deletes that member's key from every observed set. incrementDepth and decrementDepth
 * change the group's depth counter directly.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Although it extends BaseSession, its behavior depends mostly on the session held by the Composer
 * given at construction.
 */
public final class ParticipantDelegate extends BaseSession {
    /**
     * The owning Composer: the overrides below read its session and host and change its depth
     * field.
     */
    public final Composer group;
    public final long sessionKey;
    public final boolean readOnly;
    public final boolean deferred;
    /**
     * Members in insertion order. The set ignores duplicate adds.
     */
    public final LinkedHashSet members;
    /**
     * Stays null until the first addObservedSet call, so both removal paths check for null before
     * iterating.
     */
    public HashSet observedSets;
    /**
     * Built from ViewState.DEFAULT and Initializer.INSTANCE. getState casts its getValue() result
     * to ViewState.
     */
    public final LazyHolder lazyState;

    /**
     * The third argument (named deferred) sets readOnly, and the fourth (named isScheme) sets the
     * deferred field.
     */
    public ParticipantDelegate(Composer participant, long sessionKey, boolean deferred, boolean isScheme, MultiTypeHolder multiTypeHolder) {
        this.group = participant;
        this.sessionKey = sessionKey;
        this.readOnly = deferred;
        this.deferred = isScheme;
        this.members = new LinkedHashSet();
        LazyHolder lazyHolder = new LazyHolder(ViewState.DEFAULT, Initializer.INSTANCE);
        this.lazyState = lazyHolder;
    }

    @Override
    public void dispatch(Token key, Function2 value) {
        // group.session is read on every call, so if the group's session is replaced, later calls
        // go to the new one.
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        baseSession2.dispatch(key, value);
    }

    @Override
    public Subscription createEntry(Token token, Key3 k, Function2 i) {
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        Subscription e = baseSession2.createEntry(token, k, i);
        return e;
    }

    @Override
    public void decrementDepth() {
        // Changes the depth stored on the group, not on this delegate. No bound is checked here.
        this.group.depth--;
    }

    @Override
    public boolean isReady() {
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        boolean r = baseSession2.isReady();
        return r;
    }

    @Override
    public boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public boolean isDeferred() {
        return this.deferred;
    }

    @Override
    public long getSessionKey() {
        return this.sessionKey;
    }

    @Override
    public Host getHost() {
        return this.group.host;
    }

    @Override
    public ViewState getState() {
        ViewState viewState = (ViewState) this.lazyState.getValue();
        ViewState viewState2 = viewState;
        return viewState2;
    }

    @Override
    public Combinable getScope() {
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        Combinable combinable = baseSession2.getScope();
        return combinable;
    }

    @Override
    public boolean isAttached() {
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        boolean z = baseSession2.isAttached();
        return z;
    }

    @Override
    public void detach(Token key) {
        // Both detach calls go to the same session: the group's host is detached first, then the
        // given key.
        Composer g = this.group;
        BaseSession baseSession = g.session;
        BaseSession baseSession2 = baseSession;
        baseSession2.detach(g.host);
        baseSession2.detach(key);
    }

    @Override
    public Handle resolve(Query q) {
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        Handle resolve = baseSession2.resolve(q);
        return resolve;
    }

    @Override
    public Subscription update(Token key, Key3 s, Subscription subscription) {
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        Subscription update = baseSession2.update(key, s, subscription);
        return update;
    }

    @Override
    public void addObservedSet(Set v) {
        // The first call creates the set and later calls reuse it. Because Set equality compares
        // contents, adding a set equal to one already held leaves only one entry.
        HashSet hashSet = this.observedSets;
        if (hashSet == null) {
            HashSet hashSet2 = new HashSet();
            HashSet hashSet3 = hashSet2;
            this.observedSets = hashSet3;
            hashSet = hashSet3;
        }
        hashSet.add(v);
    }

    @Override
    public void addMember(Composer composer) {
        // Only members changes here; the observed sets are not touched.
        this.members.add(composer);
    }

    @Override
    public void observe(Change change) {
        BaseSession baseSession = this.group.session;
        BaseSession session = baseSession;
        session.observe(change);
    }

    @Override
    public void release(Token key) {
        BaseSession baseSession = this.group.session;
        BaseSession session = baseSession;
        session.release(key);
    }

    @Override
    public Ticket lookup(Request key) {
        BaseSession baseSession = this.group.session;
        BaseSession baseSession2 = baseSession;
        Ticket lookup = baseSession2.lookup(key);
        return lookup;
    }

    @Override
    public void incrementDepth() {
        this.group.depth++;
    }

    @Override
    public void removeMember(Composer composer) {
        // The composer's key is removed from every observed set before the composer leaves
        // members. key() is called once per observed set. If observedSets is null, only the
        // members step runs.
        HashSet hashSet = this.observedSets;
        if (hashSet != null) {
            Iterator iterator = hashSet.iterator();
            Iterator iterator2 = iterator;
            while (iterator2.hasNext()) {
                Set set = (Set) iterator2.next();
                Object v = composer.key();
                set.remove(v);
            }
        }
        this.members.remove(composer);
    }

    @Override
    public void dispose(Token key) {
        BaseSession baseSession = this.group.session;
        BaseSession session = baseSession;
        session.dispose(key);
    }

    /**
     * Does nothing when members is empty. If observedSets is null, the members are cleared without
     * touching any set. Otherwise every member's key is removed from every observed set before
     * clear(). For example, two members and three observed sets give six remove calls.
     */
    public final void clearMembers() {
        LinkedHashSet linkedHashSet = this.members;
        LinkedHashSet members = linkedHashSet;
        if (!members.isEmpty()) {
            if (this.observedSets != null) {
                Iterator iterator = linkedHashSet.iterator();
                Iterator iterator2 = iterator;
                while (iterator2.hasNext()) {
                    Composer composer = (Composer) iterator2.next();
                    Iterator iterator3 = this.observedSets.iterator();
                    Iterator iterator4 = iterator3;
                    while (iterator4.hasNext()) {
                        Set set = (Set) iterator4.next();
                        set.remove(composer.key());
                    }
                }
            }
            this.members.clear();
        }
    }
}
