/*
 * Holds a mutable pair of double coordinates that MapProjection produces and reads. It provides
 * value equality and hashing and can be written to and rebuilt from an Android Parcel.
 */
package ar.lannonia;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.StringDecoder;

import java.util.Objects;

public class PixelPoint implements Parcelable {

    public double x, y;

    public PixelPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }


    public String toString() {
        return StringDecoder.decrypt("", "") + x +
                StringDecoder.decrypt("", "") + y + "}";
    }

    /**
     * Equality is exact on both doubles and requires the very same class, so a subclass instance
     * never equals a PixelPoint. NaviInfoView uses this to skip zero-length route segments.
     */
    public boolean equals(Object x) {
        if (this == x)
            return true;
        if (x == null || PixelPoint.class != x.getClass())
            return false;
        PixelPoint o = (PixelPoint) x;
        return this.x == o.x && this.y == o.y;
    }

    public int hashCode() {
        return Objects.hash(x, y);
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PixelPoint> CREATOR = new PointCreator();

    public static final class PointCreator implements Creator<PixelPoint> {
        @Override
        public PixelPoint createFromParcel(Parcel in) {
            return new PixelPoint(in);
        }

        @Override
        public PixelPoint[] newArray(int size) {
            return new PixelPoint[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes x then y. The Parcel constructor below reads them back in this same order.
        out.writeDouble(x);
        out.writeDouble(y);
    }

    public PixelPoint(Parcel in) {
        x = in.readDouble();
        y = in.readDouble();
    }


}
