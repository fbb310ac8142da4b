/*
 * Shows tab labels, styles the selected one and tells the hosting GallaryPlayerActivity which tab
 * was chosen. selectedIndex is the only selection state, and binding compares each position with
 * it to pick the selected or unselected look. Tapping a tab moves the selection, rebinds every row
 * and then asks the activity to filter by that tab's text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvarix.videoder.R;
import com.galvarix.videoder.framework.presentation.ui.activity.GallaryPlayerActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter2 extends RecyclerView.Adapter<TabAdapter2.TabViewHolder> {
    public Context context;
    /**
     * Starts at 0, so the first tab is styled as selected before any tap.
     */
    public int selectedIndex = 0;
    public List<String> tabs;

    public TabAdapter2(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.tabs = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(TabViewHolder tabViewHolder, final int i) {
        tabViewHolder.tabName.setText(this.tabs.get(i).toString());
        tabViewHolder.tabName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The index is updated and all rows are rebound before the activity filters. The
                // context must be a GallaryPlayerActivity or the cast throws.
                TabAdapter2.this.selectedIndex = i;
                TabAdapter2.this.notifyDataSetChanged();
                ((GallaryPlayerActivity) TabAdapter2.this.context).filterByTab(TabAdapter2.this.tabs.get(i));
            }
        });
        // The return keeps the two styles exclusive. Each bind sets both background and text
        // color, so a recycled tab never keeps the other state's look.
        if (this.selectedIndex == i) {
            tabViewHolder.tabName.setBackground(ContextCompat.getDrawable(this.context, R.drawable.select_tab));
            tabViewHolder.tabName.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            return;
        }
        tabViewHolder.tabName.setBackground(ContextCompat.getDrawable(this.context, R.drawable.unselect_tab));
        tabViewHolder.tabName.setTextColor(ContextCompat.getColor(this.context, R.color.white));
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TabViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_item, viewGroup, false));
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView tabName;

        public TabViewHolder(View view) {
            super(view);
            this.tabName = (TextView) view.findViewById(R.id.txtTabName);
        }
    }
}
