/*
 * A two-argument callback that, when invoked, renders the captured owner and content through
 * MapUtils.render, using the composer from its first argument.
 */
package unnamed;

public final class RenderStep implements Function2 {
    public final int caseIndex;
    public final DemoFamilyMember owner;
    public final Function0 content;
    public final int flags;

    public RenderStep(DemoFamilyMember demoFamilyMember, Function0 content, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = demoFamilyMember;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Function0 content = this.content;
        DemoFamilyMember owner = this.owner;
        ComposeContext composer = (ComposeContext) obj;
        // Both branches make the same call, so caseIndex does not change the result. The stored
        // flags get bit 0 set before encoding; for example, flags 4 becomes 5 and flags 5 stays 5.
        switch (caseIndex) {
            case 0:
                MapUtils.render(owner, content, composer, AudioSettings.encode(flags | 1));
                return unit;
            default:
                MapUtils.render(owner, content, composer, AudioSettings.encode(flags | 1));
                return unit;
        }
    }
}
