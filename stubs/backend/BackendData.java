// Stand-in for the app's backend, which can't be had: the small data the stand-in server (BackendServer) works from,
// a few cities with some well-known places each (name, district, address, approximate coordinates) and the
// membership offers of the pay screen. Trips, scenic spots and street-view checks are computed from these.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class BackendData {

    static final class Landmark {
        final String city, province, district, name, address;
        final double lat, lng;
        String id;

        Landmark(String city, String province, String line) {
            String[] p = line.split("\\|");
            this.city = city;
            this.province = province;
            this.district = p[0];
            this.name = p[1];
            this.address = p[2];
            this.lat = Double.parseDouble(p[3]);
            this.lng = Double.parseDouble(p[4]);
        }
    }

    /** city, its latin name, province; then the city's places as district|name|address|latitude|longitude */
    private static final String[][] CITIES = {
            {"北京", "beijing", "北京",
                    "东城区|故宫博物院|景山前街4号|39.9163|116.3972",
                    "东城区|天坛公园|天坛内东里7号|39.8822|116.4066",
                    "海淀区|颐和园|新建宫门路19号|39.9999|116.2755",
                    "延庆区|八达岭长城|京藏高速58号出口|40.3597|116.0200",
                    "东城区|天安门广场|东长安街|39.9055|116.3976",
                    "东城区|南锣鼓巷|南锣鼓巷|39.9370|116.4030"},
            {"上海", "shanghai", "上海",
                    "黄浦区|外滩|中山东一路|31.2400|121.4900",
                    "浦东新区|东方明珠广播电视塔|世纪大道1号|31.2397|121.4998",
                    "黄浦区|豫园|福佑路168号|31.2272|121.4921",
                    "黄浦区|南京路步行街|南京东路|31.2353|121.4750",
                    "黄浦区|上海博物馆|人民大道201号|31.2284|121.4755",
                    "黄浦区|田子坊|泰康路210弄|31.2100|121.4690"},
            {"杭州", "hangzhou", "浙江",
                    "西湖区|西湖|龙井路1号|30.2425|120.1500",
                    "西湖区|灵隐寺|法云弄1号|30.2410|120.1010",
                    "西湖区|雷峰塔|南山路15号|30.2310|120.1490",
                    "上城区|河坊街|河坊街|30.2420|120.1700",
                    "西湖区|西溪国家湿地公园|天目山路518号|30.2700|120.0600"},
            {"西安", "xian", "陕西",
                    "临潼区|秦始皇帝陵博物院|秦陵北路|34.3853|109.2785",
                    "雁塔区|大雁塔|雁塔路|34.2180|108.9640",
                    "碑林区|西安城墙|南大街2号|34.2610|108.9420",
                    "碑林区|钟楼|东大街|34.2610|108.9470",
                    "莲湖区|回民街|北院门|34.2640|108.9400"},
            {"成都", "chengdu", "四川",
                    "成华区|成都大熊猫繁育研究基地|熊猫大道1375号|30.7330|104.1460",
                    "青羊区|宽窄巷子|长顺上街127号|30.6700|104.0550",
                    "武侯区|武侯祠|武侯祠大街231号|30.6460|104.0480",
                    "武侯区|锦里古街|武侯祠大街231号附1号|30.6450|104.0500",
                    "青羊区|杜甫草堂|青华路37号|30.6600|104.0290",
                    "锦江区|春熙路|春熙路|30.6570|104.0810"},
    };

    /** membership offers: goods_day, title, member_price, is_default */
    static final String[][] PRICES = {
            {"30", "月度会员", "18.00", "0"},
            {"90", "季度会员", "45.00", "0"},
            {"365", "年度会员", "128.00", "1"},
    };

    static final List<Landmark> LANDMARKS = new ArrayList<>();

    static {
        for (String[] c : CITIES) {
            for (int i = 3; i < c.length; i++) {
                LANDMARKS.add(new Landmark(c[0], c[2], c[i]));
            }
        }
    }

    /** The places of a city, given by its name ("北京", "北京市") or latin name ("Beijing"); empty when unknown. */
    static List<Landmark> landmarks(String city) {
        String key = city == null ? "" : city.trim().toLowerCase(Locale.ROOT);
        if (key.endsWith("市")) {
            key = key.substring(0, key.length() - 1);
        }
        List<Landmark> out = new ArrayList<>();
        for (String[] c : CITIES) {
            if (c[0].equals(key) || c[1].equals(key)) {
                for (Landmark l : LANDMARKS) {
                    if (l.city.equals(c[0])) out.add(l);
                }
            }
        }
        return out;
    }

    /** The first known city named in a text (e.g. a travel note's link), or null. */
    static String cityIn(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        String found = null;
        int at = Integer.MAX_VALUE;
        for (String[] c : CITIES) {
            for (int i = 0; i < 2; i++) {
                int k = lower.indexOf(c[i]);
                if (k >= 0 && k < at) {
                    at = k;
                    found = c[0];
                }
            }
        }
        return found;
    }

    private BackendData() {
    }
}
