/*
 * Plain data holder for a list of map points. Each point has a name, coordinates, optional text
 * and an image resource id, and @Keep stops code shrinking from removing or renaming these fields.
 */
package com.belratec.travelerroute.map;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WorldListBean {


    public List<DataDTO> data;

    @Keep
    public static class DataDTO {
        public String name;
        public double lat;//纬度
        public double lng;//经度
        public String content;//描述内容
        public int image;

        public DataDTO(){}

        /**
         * Content defaults to an empty string here, not null.
         */
        public DataDTO(String name, double lat, double lng, int image) {
            this(name,lat,lng,"",image);
        }

        public DataDTO(String name, double lat, double lng, String content, int image) {
            this.name=name;
            this.lat=lat;
            this.lng=lng;
            this.content=content;
            this.image=image;
        }

    }


}
