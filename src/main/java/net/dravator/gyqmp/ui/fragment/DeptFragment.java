/*
 * Shows one level of the department picker as a plain RecyclerView list. The owner hands in the
 * departments with setDeptList, the page's level with setLevel, and a listener. The inline adapter
 * reads deptList and selectedDept directly at each bind. A tap on a row writes selectedDept,
 * redraws the rows so only that row is marked, and passes the department and level to the
 * listener. getSelectedDeptId reads the same selectedDept back.
 */
package net.dravator.gyqmp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData;
import com.dravator.politics.gy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the department picker: the departments of that level. A tap marks the department
 * and tells the picker, with this page's level, so that it can open the next level.
 */
public class DeptFragment extends Fragment {

    /**
     * The level is passed back with the department so one listener can serve every page of the
     * picker.
     */
    public interface OnDeptSelectedListener {
        void onDeptSelected(GyQmpDeptData data, int level);
    }

    /**
     * setDeptList clears this list and copies the elements in, so later changes to the caller's
     * list don't reach this page. A null argument throws on addAll.
     */
    private final List<GyQmpDeptData> deptList = new ArrayList<>();
    /**
     * Stays 0 until setLevel is called.
     */
    private int level;
    private OnDeptSelectedListener listener;
    /**
     * Matched by identity in onBindViewHolder, so only the very object taken from deptList shows
     * as selected.
     */
    private GyQmpDeptData selectedDept;

    public void setDeptList(List<GyQmpDeptData> list) {
        deptList.clear();
        deptList.addAll(list);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOnDeptSelectedListener(OnDeptSelectedListener listener) {
        this.listener = listener;
    }

    /** The id of the department chosen on this page, or "" before a choice. */
    public String getSelectedDeptId() {
        // A page with no choice and a chosen department without an id both give "".
        return selectedDept == null || selectedDept.getId() == null ? "" : selectedDept.getId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root view must be a RecyclerView for this cast to hold.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.gyqmp_fragment_dept, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gyqmp_item_dept, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // hold the row view.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GyQmpDeptData data = deptList.get(position);
                TextView name = holder.itemView.findViewById(R.id.tv_dept_name);
                name.setText(data.getName());
                // The selected state lets the row's selector styling mark the chosen department.
                name.setSelected(data == selectedDept);
                holder.itemView.setOnClickListener(v -> {
                    selectedDept = data;
                    // Every row is rebound, so the old choice loses its mark as the new one gains
                    // it.
                    notifyDataSetChanged();
                    // Without a listener, a tap only marks the row.
                    if (listener != null) {
                        listener.onDeptSelected(data, level);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return deptList.size();
            }
        });
        return recyclerView;
    }
}
