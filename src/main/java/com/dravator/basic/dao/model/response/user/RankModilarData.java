/*
 * A Parcelable record with a displayName, an int id, a template string and a list of CottagesBean
 * items, each an id and a title. Both the outer class and the nested CottagesBean are Parcelable.
 * The outer writeToParcel writes the list through writeTypedList, so each element is written by
 * its own writeToParcel, and the Parcel constructor rebuilds the list with CottagesBean.CREATOR.
 * TownListResponse carries a list of these records.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class RankModilarData implements Parcelable {
    private String displayName;
    private int id;
    /**
     * May be null; writeTypedList and createTypedArrayList keep null as null rather than turning
     * it into an empty list.
     */
    private List<RankModilarData.CottagesBean> modilarrankCottageVos;
    private String template;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<RankModilarData.CottagesBean> getModilarrankCottageVos() {
        return modilarrankCottageVos;
    }

    public void setModilarrankCottageVos(List<RankModilarData.CottagesBean> modilarrankCottageVos) {
        this.modilarrankCottageVos = modilarrankCottageVos;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public RankModilarData() {
    }

    /**
     * The list sits between id and template on both sides, so the typed-list read must stay third
     * or template reads from the wrong bytes.
     */
    protected RankModilarData(Parcel in) {
        this.displayName = in.readString();
        this.id = in.readInt();
        this.modilarrankCottageVos = in.createTypedArrayList(RankModilarData.CottagesBean.CREATOR);
        this.template = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeInt(this.id);
        dest.writeTypedList(this.modilarrankCottageVos);
        dest.writeString(this.template);
    }

    public static final Parcelable.Creator<RankModilarData> CREATOR = new Parcelable.Creator<RankModilarData>() {
        @Override
        public RankModilarData createFromParcel(Parcel source) {
            return new RankModilarData(source);
        }

        @Override
        public RankModilarData[] newArray(int size) {
            return new RankModilarData[size];
        }
    };
    /**
     * Static, so CREATOR can build it without an outer instance; its long id is wider than the
     * outer int id, and the read and write calls must both keep the long before the string.
     */
    public static class CottagesBean implements Parcelable {
        private long id;
        private String title;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CottagesBean() {
        }

        protected CottagesBean(Parcel in) {
            this.id = in.readLong();
            this.title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.title);
        }

        public static final Parcelable.Creator<CottagesBean> CREATOR = new Parcelable.Creator<CottagesBean>() {
            @Override
            public CottagesBean createFromParcel(Parcel source) {
                return new CottagesBean(source);
            }

            @Override
            public CottagesBean[] newArray(int size) {
                return new CottagesBean[size];
            }
        };
    }
}
