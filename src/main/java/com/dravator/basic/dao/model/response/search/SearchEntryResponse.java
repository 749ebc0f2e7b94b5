/*
 * Returns one search entry: a BaseResponse whose data is an EntryBean. The EntryBean has abstract
 * text, cover, creation time, id, name, a list of EntryListBean items (createTime, id, title) and
 * a list of ParagraphVosBean items (title). Marshalling runs top-down. The response writes its
 * superclass's data, then the EntryBean via writeParcelable. The EntryBean writes its Strings and
 * both lists via writeTypedList, and each element writes only its own Strings. Reading mirrors
 * this through each class's CREATOR, so at every level the Parcel constructor must read in the
 * order its writeToParcel wrote.
 */
package com.dravator.basic.dao.model.response.search;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SearchEntryResponse extends BaseResponse {
    private SearchEntryResponse.EntryBean data;

    public SearchEntryResponse.EntryBean getData() {
        return data;
    }

    public void setData(SearchEntryResponse.EntryBean data) {
        this.data = data;
    }

    public SearchEntryResponse() {
    }

    protected SearchEntryResponse(Parcel in) {
        super(in);
        // Loads EntryBean by the class name stored with it. A data field written as null comes
        // back null.
        this.data = in.readParcelable(SearchEntryResponse.EntryBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<SearchEntryResponse> CREATOR = new Parcelable.Creator<SearchEntryResponse>() {
        @Override
        public SearchEntryResponse createFromParcel(Parcel source) {
            return new SearchEntryResponse(source);
        }

        @Override
        public SearchEntryResponse[] newArray(int size) {
            return new SearchEntryResponse[size];
        }
    };
    /**
     * Payload of the response. Its seven fields are flattened in declaration order, lists
     * included, with no base-class data in front.
     */
    public static class EntryBean implements Parcelable {
        private String abstracts;
        private String coverImg;
        private String createTime;
        private List<SearchEntryResponse.EntryBean.EntryListBean> entryList;
        private String id;
        private String name;
        private List<SearchEntryResponse.EntryBean.ParagraphVosBean> paragraphVos;

        public String getAbstracts() {
            return abstracts;
        }

        public void setAbstracts(String abstracts) {
            this.abstracts = abstracts;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<SearchEntryResponse.EntryBean.EntryListBean> getEntryList() {
            return entryList;
        }

        public void setEntryList(List<SearchEntryResponse.EntryBean.EntryListBean> entryList) {
            this.entryList = entryList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SearchEntryResponse.EntryBean.ParagraphVosBean> getParagraphVos() {
            return paragraphVos;
        }

        public void setParagraphVos(List<SearchEntryResponse.EntryBean.ParagraphVosBean> paragraphVos) {
            this.paragraphVos = paragraphVos;
        }

        public EntryBean() {
        }

        protected EntryBean(Parcel in) {
            this.abstracts = in.readString();
            this.coverImg = in.readString();
            this.createTime = in.readString();
            // The list sits between createTime and id both here and in writeToParcel. Moving it in
            // only one of them would make id be read from list bytes. A count of -1 yields a null
            // list.
            this.entryList = in.createTypedArrayList(SearchEntryResponse.EntryBean.EntryListBean.CREATOR);
            this.id = in.readString();
            this.name = in.readString();
            // Read last, matching the final writeTypedList call.
            this.paragraphVos = in.createTypedArrayList(SearchEntryResponse.EntryBean.ParagraphVosBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example: an EntryBean with two entryList items and a null paragraphVos is written as
            // three strings, then the count 2, then two records each made of marker 1 and three
            // strings, then two more strings, then -1. The reader consumes the same sequence and
            // sets paragraphVos to null.
            dest.writeString(this.abstracts);
            dest.writeString(this.coverImg);
            dest.writeString(this.createTime);
            // A typed list stores no class name per element, so EntryListBean.CREATOR rebuilds
            // every entry whatever its runtime type was.
            dest.writeTypedList(this.entryList);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeTypedList(this.paragraphVos);
        }

        public static final Parcelable.Creator<EntryBean> CREATOR = new Parcelable.Creator<EntryBean>() {
            @Override
            public EntryBean createFromParcel(Parcel source) {
                return new EntryBean(source);
            }

            @Override
            public EntryBean[] newArray(int size) {
                return new EntryBean[size];
            }
        };
        /**
         * One item of entryList: creation time, id and title as Strings, read and written in that
         * order.
         */
        public static class EntryListBean implements Parcelable {
            private String createTime;
            private String id;
            private String title;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public EntryListBean() {
            }

            protected EntryListBean(Parcel in) {
                this.createTime = in.readString();
                this.id = in.readString();
                this.title = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.createTime);
                dest.writeString(this.id);
                dest.writeString(this.title);
            }

            /**
             * Passed to createTypedArrayList by EntryBean's Parcel constructor to rebuild each
             * entryList item.
             */
            public static final Parcelable.Creator<EntryListBean> CREATOR = new Parcelable.Creator<EntryListBean>() {
                @Override
                public EntryListBean createFromParcel(Parcel source) {
                    return new EntryListBean(source);
                }

                @Override
                public EntryListBean[] newArray(int size) {
                    return new EntryListBean[size];
                }
            };
        }
        /**
         * One item of paragraphVos. It holds only a title, so its Parcel form is a single string.
         */
        public static class ParagraphVosBean implements Parcelable {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public ParagraphVosBean() {
            }

            protected ParagraphVosBean(Parcel in) {
                this.title = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
            }

            /**
             * Used by createTypedArrayList when EntryBean reads paragraphVos.
             */
            public static final Parcelable.Creator<ParagraphVosBean> CREATOR = new Parcelable.Creator<ParagraphVosBean>() {
                @Override
                public ParagraphVosBean createFromParcel(Parcel source) {
                    return new ParagraphVosBean(source);
                }

                @Override
                public ParagraphVosBean[] newArray(int size) {
                    return new ParagraphVosBean[size];
                }
            };
        }
    }
}
