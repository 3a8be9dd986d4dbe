/*
 * Wraps another Reader and tries its four quadrants in order: top-left, top-right, bottom-left,
 * bottom-right. It then tries a centred half-size window and returns the first success. Points
 * from any crop except the top-left are shifted by that crop's origin, so they refer to the full
 * image.
 */
package app.barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;
import com.google.zxing.Reader;
import com.google.zxing.Result;

public final class QuadrantDecoder implements Reader {
    public final Reader delegate;

    public QuadrantDecoder(Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        int width = image.getWidth();
        int height = image.getHeight();
        int halfWidth = width / 2;
        // Example: a 640x480 image gives 320x240 quadrants and a centre window of the same size at
        // (160,120).
        int halfHeight = height / 2;

        // Try top-left
        try {
            return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
        } catch (NotFoundException ignored) {}

        // Try top-right
        try {
            Result result = delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), halfWidth, 0);
            return result;
        } catch (NotFoundException ignored) {}

        // Try bottom-left
        try {
            Result result = delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), 0, halfHeight);
            return result;
        } catch (NotFoundException ignored) {}

        // Try bottom-right
        try {
            Result result = delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), halfWidth, halfHeight);
            return result;
        } catch (NotFoundException ignored) {}

        // Try center
        int quarterWidth = halfWidth / 2;
        int quarterHeight = halfHeight / 2;
        BinaryBitmap centerCrop = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
        // The centre window is the last try, so its NotFoundException reaches the caller.
        Result result = delegate.decode(centerCrop, hints);
        shiftPoints(result.getResultPoints(), quarterWidth, quarterHeight);
        return result;
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    /**
     * Writes shifted copies back into the given array in place; a null array and null entries are
     * left untouched.
     */
    public static void shiftPoints(ResultPoint[] points, int dx, int dy) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                ResultPoint p = points[i];
                if (p != null) {
                    points[i] = new ResultPoint(p.getX() + dx, p.getY() + dy);
                }
            }
        }
    }
}
