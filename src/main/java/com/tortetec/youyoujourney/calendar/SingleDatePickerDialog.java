/*
 * A dialog for picking one date from a vertical list of twelve months, starting at the current
 * month. The constructor inflates the layout, wires the confirm and cancel buttons, and subscribes
 * MonthsLoadedHandler to MonthsDataSource, which builds the months through getCalendarOfMonth. The
 * title text doubles as the chosen value: setDate and onDateSelected write it, and confirm passes
 * it to the OnDatePickedListener and closes the dialog. dismiss unsubscribes the month load.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

import java.util.Calendar;

import rx.Observable;
import rx.Subscription;

public class SingleDatePickerDialog extends android.support.v7.app.AlertDialog implements View.OnClickListener, OnDateChangedListener {

    private  TextView titleView;
    private  RecyclerView recyclerView;
    private OnDatePickedListener listener;
    private  View contentView;
    private String selectedText;
    SingleDatePickerAdapter adapter;
    private Subscription subscription;

    /**
     * This chains to the other constructor, which applies R.style.MyAlertDialog as the theme.
     */
    public SingleDatePickerDialog(Context context,OnDatePickedListener listener) {
        this(context, 0);
        this.listener = listener;

    }

    public SingleDatePickerDialog(Context context,int themeResId){
        super(context, R.style.MyAlertDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.single_date_pick_view,null);
        setView(contentView);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.date_recyclerview);
        titleView = (TextView) contentView.findViewById(R.id.title_textview);
        contentView.findViewById(R.id.date_confirm_button).setOnClickListener(this);
        contentView.findViewById(R.id.date_cancel_button).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter reports taps back to onDateSelected, which updates the title.
        adapter = new SingleDatePickerAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setDateSelectListener(this);
        // No scheduler is given, so the months are built on the calling thread during subscribe.
        loadMonths();
        setCanceledOnTouchOutside(false);

    }

    private void loadMonths() {

        subscription =
                Observable.create(new MonthsDataSource(this))
                        .subscribe(new MonthsLoadedHandler(this));
    }

    /**
     * This returns the dialog for chaining. The text goes straight into the title, which confirm
     * later reports, and to the adapter's selectDateFromString.
     */
    public SingleDatePickerDialog setDate(String selected){
        selectedText = selected;
        titleView.setText(selected);
        adapter.selectDateFromString(selectedText);
        return this;
    }

    @Override
    public void onDateSelected(ServiceCalendarItemBean bean) {
        // This overwrites the title text, which confirm then reports as the picked date.
        titleView.setText(bean.year+"-"+bean.month+"-"+bean.dayNum);
    }

    public Calendar getCalendarOfMonth(int position) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.YEAR, year);
        // 从当月1号起算，否则29到31号时会溢出到下一个月
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // month + position can exceed 11, and Calendar's lenient set rolls it forward. Month 10
        // with position 3 gives 13, which becomes month 1 of the next year.
        cal.set(Calendar.MONTH, month + position);
        return cal;
    }

    @Override
    public void dismiss() {
        // The month subscription is released before the dialog closes.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_confirm_button:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onDatePicked(titleView.getText().toString());
                    dismiss();
                }
                break;
            case R.id.date_cancel_button:
                dismiss();
                break;
        }
    }
}
