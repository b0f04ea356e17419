package unnamed;

/**
 * Who may send this device a Суперзвонок (`GET /supercall/permissions`): the viewer's device uid
 * and name, and whether it is allowed.
 */
public final class SupercallPermission {
    public final String uid;
    public final String name;
    public final boolean allowed;

    public SupercallPermission(String uid, String name, boolean allowed) {
        this.uid = uid;
        this.name = name;
        this.allowed = allowed;
    }

    /** Data-class copy: a set mask bit keeps the record's own value (bit 0 uid, 1 name, 2 allowed). */
    public static SupercallPermission copy(SupercallPermission record, String name, boolean allowed, int mask) {
        return new SupercallPermission(record.uid, (mask & 2) != 0 ? record.name : name, (mask & 4) != 0 ? record.allowed : allowed);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SupercallPermission)) return false;
        SupercallPermission o = (SupercallPermission) other;
        return uid.equals(o.uid) && name.equals(o.name) && allowed == o.allowed;
    }

    @Override
    public int hashCode() {
        return (uid.hashCode() * 31 + name.hashCode()) * 31 + Boolean.hashCode(allowed);
    }

    @Override
    public String toString() {
        return "SupercallPermission(uid=" + uid + ", name=" + name + ", allowed=" + allowed + ")";
    }
}
