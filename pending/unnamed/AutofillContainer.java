/*
 * Builds the key-value description of an editable text field. l0 feeds a qx callback the current
 * text, the previous text, the value's packed long, a role, an autofill value and a series of
 * action payloads. Some keys are added only when the field is focusable, only when it is not
 * secure, or only when ib2.c rejects the value's long. The static reportText turns incoming text
 * into a new ma2 and hands it to the container's sink. The instance flags decide which keys
 * appear, so they must be set before l0 runs.
 */
package unnamed;

import android.os.Build;
import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillContainer extends vv implements ex1 {
    /**
     * Current field value: l0 reports its a part as text and wraps its b long in ib2, also testing
     * that long with ib2.c.
     */
    public ma2 value;
    public ld2 prevValue;
    public lc1 textLayout;
    public boolean focusable;
    public boolean isSecure;
    public ce0 fieldConfig;
    public v50 scope;
    public ao0 request;
    public ga2 layoutResult;

    /**
     * Does nothing unless isSecure is true. When container.e is present, it applies a two-item
     * edit list (an aw, then hn(1, text)) through container.d.k and gives the result to both the
     * scope and the sink. Otherwise it sends the sink a fresh ma2 built from ty1.b(length,
     * length), for example ty1.b(3, 3) for "abc".
     */
    public static void reportText(ao0 container, String text, boolean isSecure) {
        if (!isSecure) return;

        wa2 scope = container.e;
        hs sink = container.v;

        if (scope != null) {
            List changeItems = fq0.L(new z00[]{new aw(), new hn(1, text)});
            ma2 textValue = container.d.k(changeItems);
            scope.a(null, textValue);
            sink.g(textValue);
        } else {
            long selection = ty1.b(text.length(), text.length());
            sink.g(new ma2(4, selection, text));
        }
    }

    @Override
    public final void l0(qx callback) {
        // Copied up front so every secure-dependent branch below uses this one reading.
        boolean isSecureShadow = this.isSecure;
        qb value = this.value.a;
        hj0 selectedTextKey = ox1.a[18];
        px1 key = mx1.E;
        callback.a(key, value);

        qb prevValue = this.prevValue.a;
        hj0 textLayoutKey = ox1.a[19];
        key = mx1.F;
        callback.a(key, prevValue);

        long copyState = this.value.b;
        hj0 wrapperKey = ox1.a[20];
        key = mx1.G;
        callback.a(key, new ib2(copyState));

        d6 role = t90.z;
        hj0 bringIntoViewKey = ox1.a[9];
        px1 key2 = mx1.r;
        callback.a(key2, role);

        qb text = this.value.a;
        y6 value1;
        // AutofillValue exists only from API 26, so older devices get no autofill key at all.
        if (Build.VERSION.SDK_INT >= 26) {
            value1 = new y6(AutofillValue.forText(text));
        } else {
            value1 = null;
        }

        if (value1 != null) {
            hj0 imeActionKey = ox1.a[10];
            px1 key3 = mx1.s;
            callback.a(key3, value1);
        }

        ox1.b(callback, new ys(this, 0));

        // Content type hint derived from the keyboard type.
        int type = this.fieldConfig.d;
        // Type 6, types 7 or 8, and type 4 each map to a different sr hint under the same mx1.q
        // key; any other type adds no hint.
        if (type == 6) {
            tr.a.getClass();
            e6 hint = sr.c;
            hj0 pivotKey = ox1.a[8];
            px1 key4 = mx1.q;
            callback.a(key4, hint);
        } else if (type == 7 || type == 8) {
            tr.a.getClass();
            e6 hint = sr.b;
            hj0 pivotKey = ox1.a[8];
            px1 key4 = mx1.q;
            callback.a(key4, hint);
        } else if (type == 4) {
            tr.a.getClass();
            e6 hint = sr.d;
            hj0 pivotKey = ox1.a[8];
            px1 key4 = mx1.q;
            callback.a(key4, hint);
        }

        tf2 unit = tf2.a;
        boolean flag2 = this.focusable;
        // mx1.i is added only for a non-focusable field; mx1.K below is added only when secure.
        if (!flag2) {
            key = mx1.i;
            callback.a(key, unit);
        }

        if (isSecureShadow) {
            key = mx1.K;
            callback.a(key, unit);
        }

        flag2 = this.focusable;
        hj0 isStageShadowKey = ox1.a[26];
        key = mx1.N;
        callback.a(key, flag2);

        ox1.a(callback, new ys(this, 1));

        // flag2 still holds focusable here, so the k and o payloads exist only for focusable
        // fields.
        if (flag2) {
            ys action = new ys(this, 2);
            t0 payload = new t0(null, action);
            key = bx1.k;
            callback.a(key, payload);

            action = new ys(this, callback);
            payload = new t0(null, action);
            key = bx1.o;
            callback.a(key, payload);
        }

        oj action = new oj(1, this);
        t0 payload = new t0(null, action);
        key = bx1.j;
        callback.a(key, payload);

        int imeAction = this.fieldConfig.e;
        xs ctx = new xs(this, 6);
        be0 wrapper = new be0(imeAction);
        key = mx1.H;
        callback.a(key, wrapper);

        payload = new t0(null, ctx);
        key = bx1.p;
        callback.a(key, payload);

        ctx = new xs(this, 7);
        payload = new t0(null, ctx);
        key = bx1.b;
        callback.a(key, payload);

        ctx = new xs(this, 1);
        payload = new t0(null, ctx);
        key = bx1.c;
        callback.a(key, payload);

        ma2 shadow = this.value;
        long raw = shadow.b;
        // The q payload needs ib2.c to be false for the value's long and a non-secure field; r
        // also needs focusable.
        if (!ib2.c(raw) && !isSecureShadow) {
            ctx = new xs(this, 2);
            payload = new t0(null, ctx);
            key = bx1.q;
            callback.a(key, payload);

            if (this.focusable) {
                ctx = new xs(this, 3);
                payload = new t0(null, ctx);
                key = bx1.r;
                callback.a(key, payload);
            }
        }

        if (this.focusable) {
            ctx = new xs(this, 5);
            payload = new t0(null, ctx);
            key = bx1.s;
            callback.a(key, payload);
        }
    }

    @Override
    public final boolean o0() {
        return true;
    }
}
