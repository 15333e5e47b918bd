/*
 * Shop registration details carried as JSON through Gson and between Android components as a
 * Parcelable: phone, name, INN, shop code and shop reference. CREATOR calls the Parcel
 * constructor, which must read the five strings in the same order writeToParcel writes them.
 * isEmpty and isIndividual classify the record from name, INN and code only, ignoring phone and
 * reference.
 */
package gb.cydatra.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ShopRegistrationData implements Parcelable {

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ShopRegistrationData> CREATOR = new Parcelable.Creator<ShopRegistrationData>() {
        @Override
        public ShopRegistrationData createFromParcel(Parcel source) {
            return new ShopRegistrationData(source);
        }

        @Override
        public ShopRegistrationData[] newArray(int size) {
            return new ShopRegistrationData[size];
        }
    };

    @SerializedName("телефон")
    private String phoneNumber;

    @SerializedName("Наименование")
    private String shopName;

    @SerializedName("ИНН")
    private String inn;

    @SerializedName("КодТТ")
    private String shopCode;

    @SerializedName("guidМагазина")
    private String shopRef;

    /**
     * All fields start as empty strings rather than null.
     */
    public ShopRegistrationData() {
        phoneNumber = "";
        shopName = "";
        inn = "";
        shopCode = "";
        shopRef = "";
    }

    /**
     * Leaves shopRef empty; the five-argument constructor sets it.
     */
    public ShopRegistrationData(String phoneNumber, String shopName, String inn, String shopCode) {
        this.phoneNumber = phoneNumber;
        this.shopName = shopName;
        this.inn = inn;
        this.shopCode = shopCode;
        this.shopRef = "";
    }

    public ShopRegistrationData(String phoneNumber, String shopName, String inn, String shopCode, String shopRef) {
        this.phoneNumber = phoneNumber;
        this.shopName = shopName;
        this.inn = inn;
        this.shopCode = shopCode;
        this.shopRef = shopRef;
    }


    /**
     * Reads in exactly the order writeToParcel wrote: phone, name, INN, code, reference.
     * Reordering either side silently swaps fields.
     */
    protected ShopRegistrationData(Parcel in) {
        this.phoneNumber = in.readString();
        this.shopName = in.readString();
        this.inn = in.readString();
        this.shopCode = in.readString();
        this.shopRef = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNumber);
        dest.writeString(this.shopName);
        dest.writeString(this.inn);
        dest.writeString(this.shopCode);
        dest.writeString(this.shopRef);
    }

    public String getInn() {
        return inn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopRef() {
        return shopRef;
    }

    /**
     * True when name, INN and code are all null or empty. A record holding only a phone or only a
     * reference still counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(shopName) && TextUtils.isEmpty(inn) && TextUtils.isEmpty(shopCode);
    }

    /**
     * True for a name with no INN and no code: name "A", inn "" and code "" gives true, while any
     * INN or code gives false. Because the name must be non-empty, a record that passes this check
     * never passes isEmpty.
     */
    public boolean isIndividual() {
        return !TextUtils.isEmpty(shopName) && TextUtils.isEmpty(inn) && TextUtils.isEmpty(shopCode);
    }
}
