/*
 * Shows a list of strings as editable fields, one per row. It also keeps inputs, the bound fields
 * ordered by row, so callers can read what was typed through getInputs. setTexts replaces the
 * whole list and appendTexts adds to its end, and each tells RecyclerView which range changed.
 * Each bind fills the field from texts and places it in inputs by the row number stored in its
 * tag.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.input.TagDialog;

import java.util.ArrayList;
import java.util.List;

public class InputAdapter extends RecyclerView.Adapter {

    /**
     * These are the backing strings, one per row, and their count is the item count.
     */
    List<String> texts;
    /**
     * These are the bound fields, sorted by the row number held in each field's tag.
     */
    List<AppCompatEditText> inputs;
    private final Context context;
    private String[] colors = {"#A4A3F4", "#FFC15E", "#6DADEB", "#F578A4", "#97C46F"};

    public InputAdapter(Context context) {
        texts = new ArrayList<>();
        inputs = new ArrayList<>();
        this.context = context;
    }

    public InputHolder createInputHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent gives the row no layout params from the RecyclerView.
        return new InputHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_input, null));
    }

    /**
     * Returns the live list, not a copy, so its entries change as rows are bound.
     */
    public java.util.List<AppCompatEditText> getInputs() {
        return inputs;
    }

    public void bindInput(InputHolder holder, final int position) {
        // Entries equal to TagDialog's class string get an empty field, so a recycled field does
        // not keep another row's text. The field is recorded in inputs: one field per row, in row
        // order, so a field bound again leaves its old place and replaces any other field left at
        // its row.
        if (texts != null && texts.size() != 0) {
            // 标记项不填充文本
            if (!texts.get(position).equals(TagDialog.class.toString())) {
                holder.editText.setText(texts.get(position));
            } else {
                holder.editText.setText("");
            }
            inputs.remove(holder.editText);
            holder.editText.setTag(position);
            int index = 0;
            // This finds the first field whose row is not below this one. With fields tagged 0, 2
            // and 5 and position 3, index stops at 2.
            while (index < inputs.size() && (Integer) inputs.get(index).getTag() < position) {
                index++;
            }
            // A field already tagged with this row, such as position 5 above, is replaced.
            // Otherwise, as for position 3, the field is inserted before the one tagged 5, which
            // keeps the list sorted.
            if (index < inputs.size() && (Integer) inputs.get(index).getTag() == position) {
                inputs.set(index, holder.editText);
            } else {
                inputs.add(index, holder.editText);
            }
        }
    }

    public void setTexts(List<String> texts) {
        // The old count is taken before the swap so the removal covers every old row. For example,
        // 4 old and 6 new texts give a removal of 4 at 0, then an insertion of 6 at 0.
        int oldNum = this.texts.size();
        // The caller's list is stored by reference, and later appends write into it.
        this.texts = texts;
        notifyItemRangeRemoved(0, oldNum);
        notifyItemRangeInserted(0, texts.size());
    }

    public void appendTexts(List<String> texts) {
        int oldNum = this.texts.size();
        this.texts.addAll(texts);
        // Only the new tail is announced. For example, 4 existing texts plus 3 new ones give an
        // insertion of 3 at position 4.
        notifyItemRangeInserted(oldNum, texts.size());
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInput((InputHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInputHolder(parent, viewType);
    }
}
