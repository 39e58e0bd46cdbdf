/*
 * Room entity for rows of the collect_point table, holding a place's uid, coordinates, rating,
 * address text, hours and tag.
 */
package ck.anm.arcore.base;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@Entity(tableName = "collect_point")
public class CollectPoint {
    /**
     * Room assigns the id on insert when it is 0.
     */
    @ColumnInfo(typeAffinity = ColumnInfo.INTEGER)
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String bd_uid;
    public double lng;
    public double lat;
    public double overallRating;

    /**
     * Copies every field except id, so inserting the copy creates a new row instead of replacing
     * the source.
     */
    public static CollectPoint newObj(CollectPoint bean) {
        CollectPoint obj = new CollectPoint();
        obj.bd_uid = bean.bd_uid;
        obj.addressDesc = bean.addressDesc;
        obj.shopHours = bean.shopHours;
        obj.addressName = bean.addressName;
        obj.lng = bean.lng;
        obj.lat = bean.lat;
        obj.overallRating = bean.overallRating;
        obj.tag = bean.tag;
        return obj;
    }

    public String addressDesc;
    public String shopHours;
    public String addressName;
    public String tag;
}
