/*
 * Shows a live room's present records in a plain RecyclerView. newInstance stores the live id in
 * the arguments. onCreateView builds the list with an inline adapter and asks the presenter for
 * the first page of records for that id. handlePresentRecordList then replaces the rows and
 * redraws them. Errors are ignored, so the list keeps whatever it last showed.
 */
package live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardBean;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;

import java.util.ArrayList;
import java.util.List;

/** The list of the gifts given in a live room (its present records, by the live's id). */
public class GiftRecordDialog extends DialogFragment implements CoinRewardWrapper.View {

    private static final String LIVE_ID = "liveId";
    /**
     * Shared by the adapter and the presenter's answer; the adapter reads it at bind time, so rows
     * change only after a notify.
     */
    private final List<CoinRewardBean> records = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private CoinRewardWrapper.Presenter presenter;

    /**
     * Returns the DialogFragment type, so callers need a cast to reach this class's own members.
     */
    public static DialogFragment newInstance(String liveId) {
        GiftRecordDialog dialog = new GiftRecordDialog();
        Bundle args = new Bundle();
        args.putString(LIVE_ID, liveId);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CoinRewardBean record = records.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).setText(record.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_gift_cost)).setText(record.getPresentPrice());
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        };
        recyclerView.setAdapter(adapter);
        MyAccountListParams params = new MyAccountListParams();
        // Without arguments, the content id is null and the request still goes out.
        params.setContentId(getArguments() == null ? null : getArguments().getString(LIVE_ID));
        // Only page 1 of 20 records is ever asked for, and there is no paging, so a live with 25
        // records shows just 20.
        params.setPageNum(1);
        params.setPageSize(20);
        // A new presenter is made each time the view is built, and the request is sent right away.
        presenter = new CoinRewardListPresenter(getContext(), this);
        presenter.getPresentRecordList(params);
        return recyclerView;
    }

    @Override
    public void handlePresentRecordList(CoinRewardListResponse response) {
        // Clearing before adding means a null response or null list empties the rows instead of
        // keeping the older ones.
        records.clear();
        if (response != null && response.getList() != null) {
            records.addAll(response.getList());
        }
        // The adapter is null if an answer arrives before onCreateView; the records are still
        // stored and an adapter made later reads them.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(CoinRewardWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are not shown, and the rows stay as they were.
     */
    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
    }
}
