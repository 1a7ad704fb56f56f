package stubserver;

import com.google.gson.annotations.SerializedName;

/** A delivery address of a member, in the fields address/all replies with. */
public class MemberAddress {
    public String address_id;
    public transient String uid;
    public String name;
    public String tel;
    public String province;
    public String city;
    public String area;
    public String province_txt;
    public String city_txt;
    public String area_txt;
    public String address;
    public String lng;
    public String lat;
    @SerializedName("default")
    public int isDefault;
}
