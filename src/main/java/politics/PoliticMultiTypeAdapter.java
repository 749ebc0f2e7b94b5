/*
 * Shows a mixed list in MultiItemAdapter. QaBean items map to type 1 with PoliticQaVH, and
 * PoliticContentBean items map to type 2 with PoliticContentVH; both are registered in the
 * constructor.
 */
package politics;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticContentVH;
import com.dravator.module_politics.holder.PoliticQaVH;

import app.news.adapter.MultiItemAdapter;

public class PoliticMultiTypeAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_QA = 1;
    public static final int TYPE_CONTENT = 2;

    /**
     * Stored flag exposed through a getter and setter; nothing in this class reads it.
     */
    public boolean editable;

    public PoliticMultiTypeAdapter(Context context) {
        super(context);
        registerHolder(TYPE_QA, R.layout.item_politic_qa, PoliticQaVH.class);
        registerHolder(TYPE_CONTENT, R.layout.item_politic_content, PoliticContentVH.class);
    }


    @Override
    public String getItemKey(T t) {
        return null;
    }

    @Override
    public int resolveItemType(T t) {
        if (t instanceof QaBean) {
            return TYPE_QA;
        } else if (t instanceof PoliticContentBean) {
            return TYPE_CONTENT;
        }
        // Any other item class yields 0, and no holder is registered for 0 here.
        return 0;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
