/*
 * Decodes an ad-type list response with Gson. count and success are read as ints, and the
 * adstypedata array becomes AdTypeData entries, each an id, a name and an order kept as strings.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdVsType {

    public int getCount() {
        return count;
    }

    public List<AdTypeData> getData() {
        return data;
    }

    public int getSuccess() {
        return success;
    }

    @SerializedName("count")
    private int count;

    /**
     * The key is adstypedata; the list is null when the response omits it.
     */
    @SerializedName("adstypedata")

    private List<AdTypeData> data;

    @SerializedName("success")
    private int success;


    /**
     * Non-static inner class, so creating one directly needs an enclosing instance, as in
     * outer.new AdTypeData().
     */
    public class AdTypeData {

        public String getTypeID() {
            return TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getTypeOrder() {
            return TypeOrder;
        }

        public void setTypeID(String typeID) {
            TypeID = typeID;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public void setTypeOrder(String typeOrder) {
            TypeOrder = typeOrder;
        }

        @SerializedName("TypeID")
        private String TypeID;

        @SerializedName("TypeName")
        private String TypeName;

        /**
         * TypeOrder is a String, so ordering by it is lexicographic unless it is parsed.
         */
        @SerializedName("TypeOrder")
        private String TypeOrder;



    }

}
