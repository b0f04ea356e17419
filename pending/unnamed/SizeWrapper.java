/*
 * Wraps a measurable so that every intrinsic query and j() passes straight through, while e()
 * returns a fixed e40 built from one intrinsic size. kind picks which pair of enum types dimension
 * and sizeMode are cast to, and it is passed on as e40's third argument. Kinds other than 0 and 1
 * use the wa1/va1 pair and pass 2.
 */
package unnamed;

public final class SizeWrapper implements z51 {
    public final int kind;
    public final z51 measurable;
    public final Enum sizeMode;
    public final Enum dimension;

    public SizeWrapper(z51 measurable, Enum sizeMode, Enum dimension, int kind) {
        this.kind = kind;
        this.measurable = measurable;
        this.sizeMode = sizeMode;
        this.dimension = dimension;
    }

    @Override
    public final int f(int width) {
        // Every branch forwards to measurable in the same way, so kind has no effect on f, Z, j, P
        // or W.
        z51 target = this.measurable;
        switch (this.kind) {
            case 0:
                return target.f(width);
            case 1:
                return target.f(width);
        }
        return target.f(width);
    }

    @Override
    public final int Z(int height) {
        z51 target = this.measurable;
        switch (this.kind) {
            case 0:
                return target.Z(height);
            case 1:
                return target.Z(height);
        }
        return target.Z(height);
    }

    @Override
    public final hj1 e(long constraints) {
        // For Width, the first e40 argument is W or P of cr.g(constraints), W being used for Max,
        // and the second is cr.g when cr.c holds, else 32767. For height, the first argument is
        // cr.h when cr.d holds, else 32767, and the second is f or Z of cr.h, f being used for
        // Max. Example: Width, Max, cr.g = 100 and cr.c true give e40(W(100), 100, 0).
        switch (this.kind) {
            case 0: {
                // These casts throw ClassCastException if the enums given to the constructor do
                // not belong to this kind's family.
                kh0 dimension1 = (kh0) this.dimension;
                kh0 enumValue = kh0.Width;
                hh0 sizeMode1 = (hh0) this.sizeMode;
                if (dimension1 == enumValue) {
                    int minimumWidth = sizeMode1 == hh0.Max ? this.measurable.W(cr.g(constraints)) : this.measurable.P(cr.g(constraints));
                    int width = cr.c(constraints) ? cr.g(constraints) : 32767;
                    return new e40(minimumWidth, width, 0);
                }

                int minimumHeight = sizeMode1 == hh0.Max ? this.measurable.f(cr.h(constraints)) : this.measurable.Z(cr.h(constraints));
                int height = cr.d(constraints) ? cr.h(constraints) : 32767;
                // Here the constraint-derived value comes first and the intrinsic second, the
                // reverse of the width branch.
                return new e40(height, minimumHeight, 0);
            }
            case 1: {
                k61 dimension2 = (k61) this.dimension;
                k61 enumValue1 = k61.Width;
                j61 sizeMode2 = (j61) this.sizeMode;
                if (dimension2 == enumValue1) {
                    int minimumWidth = sizeMode2 == j61.Max ? this.measurable.W(cr.g(constraints)) : this.measurable.P(cr.g(constraints));
                    int width = cr.c(constraints) ? cr.g(constraints) : 32767;
                    return new e40(minimumWidth, width, 1);
                }

                int minimumHeight = sizeMode2 == j61.Max ? this.measurable.f(cr.h(constraints)) : this.measurable.Z(cr.h(constraints));
                int height = cr.d(constraints) ? cr.h(constraints) : 32767;
                return new e40(height, minimumHeight, 1);
            }
        }

        wa1 dimension3 = (wa1) this.dimension;
        wa1 enumValue2 = wa1.Width;
        va1 sizeMode3 = (va1) this.sizeMode;
        if (dimension3 == enumValue2) {
            int minimumWidth = sizeMode3 == va1.Max ? this.measurable.W(cr.g(constraints)) : this.measurable.P(cr.g(constraints));
            int width = cr.c(constraints) ? cr.g(constraints) : 32767;
            return new e40(minimumWidth, width, 2);
        }

        int minimumHeight = sizeMode3 == va1.Max ? this.measurable.f(cr.h(constraints)) : this.measurable.Z(cr.h(constraints));
        int height = cr.d(constraints) ? cr.h(constraints) : 32767;
        return new e40(height, minimumHeight, 2);
    }

    @Override
    public final Object j() {
        z51 target = this.measurable;
        switch (this.kind) {
            case 0:
                return target.j();
            case 1:
                return target.j();
        }
        return target.j();
    }

    @Override
    public int P(int width) {
        z51 target = this.measurable;
        switch (this.kind) {
            case 0:
                return target.P(width);
            case 1:
                return target.P(width);
        }
        return target.P(width);
    }

    @Override
    public int W(int height) {
        z51 target = this.measurable;
        switch (this.kind) {
            case 0:
                return target.W(height);
            case 1:
                return target.W(height);
        }
        return target.W(height);
    }
}
