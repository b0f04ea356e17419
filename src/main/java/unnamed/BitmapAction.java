package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The avatar picture of GroupListContent 1, shown through an AndroidView ImageView: kind 10 is the
 * factory (a cropped ImageView of the bitmap), kind 11 the update (the bitmap set again).
 */
public final class BitmapAction implements Function1 {
    public final Bitmap bitmap;
    public final int kind;

    public BitmapAction(Bitmap bitmap, int kind) {
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 10) {
            ImageView view = new ImageView((Context) arg);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageBitmap(this.bitmap);
            return view;
        }
        ((ImageView) arg).setImageBitmap(this.bitmap);
        return Unit.INSTANCE;
    }
}
