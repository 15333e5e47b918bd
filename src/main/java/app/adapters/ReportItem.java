/*
 * A FastAdapter list item for one Report. Its holder binds the layout once, and each bind sets the
 * report as the binding variable; getReport returns that report to callers.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.databinding.ItemReportBinding;
import gb.cydatra.model.database.dbo.Report;

import java.util.List;

public class ReportItem extends com.mikepenz.fastadapter.items.AbstractItem {
    private final Report report;

    public ReportItem(Report report) {
        super();
        this.report = report;
    }

    @Override
    public int getType() {
        return R.id.report_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report;
    }

    @Override
    public ReportViewHolder getViewHolder(View v) {
        return new ReportViewHolder(v);
    }

    /**
     * Calls the base bind first. After that the only item-specific work is handing the report to
     * the data binding.
     */
    public void bindItem(ReportViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        holder.binding.setReport(report);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        bindItem((ReportViewHolder) holder, payloads);
    }

    /**
     * Returns the object given to the constructor. It never changes after construction.
     */
    public Report getReport() {
        return report;
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        ItemReportBinding binding;

        public ReportViewHolder(View view) {
            super(view);

            binding = ItemReportBinding.bind(view);
        }
    }
}
