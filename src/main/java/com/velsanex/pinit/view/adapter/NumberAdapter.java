/*
 * Feeds a wheel-style picker with number cells over a very long list, so the values appear to
 * repeat without end. Positions below itemCount are blank spacer views, and every later position
 * is a number cell whose value cycles through numberList by modulo. Both kinds of view get layout
 * params built from orientation and itemSize. For that reason setItemSize must be called before
 * the first views are created.
 */
package com.velsanex.pinit.view.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.WheelUtils;

import java.util.List;

public class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int EMPTY_TYPE = 0x222;
    final int itemCount;
    private final List<Integer> numberList;
    final int orientation;
    int itemSize;

    public NumberAdapter(List<Integer> numberList, int orientation, int itemCount) {
        this.numberList = numberList;
        this.orientation = orientation;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount() is the fixed 600006, so the upper bound here is never reached and every
        // position from itemCount onward is a number cell. Example with itemCount 2: positions 0
        // and 1 are spacers, and position 2 shows the first number.
        if (position >= itemCount && position < (getItemCount() + itemCount)) {
            return EMPTY_TYPE + 1;
        }
        return EMPTY_TYPE;
    }

    private int actualPosition(int position) {
        return position - itemCount;
    }

    /**
     * The index into numberList that the number cell at position shows.
     */
    public int getListPosition(int position) {
        // Example with itemCount 2 and ten numbers: position 15 gives 13 % 10 = 3. A spacer
        // position gives a negative result. An empty numberList makes the modulo throw
        // ArithmeticException.
        return actualPosition(position) % numberList.size();
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        ViewGroup.LayoutParams layoutParams;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // itemSize is read here, at view creation, so a later setItemSize only affects views
        // created after it.
        layoutParams = WheelUtils.createLayoutParams(orientation, itemSize);

        if (viewType == EMPTY_TYPE) {
            // Spacer cells are plain Views with no content; only their size matters.
            View view = new View(parent.getContext());
            view.setLayoutParams(layoutParams);
            return new EmptyViewHolder(view);
        } else {
            View itemView = layoutInflater.inflate(R.layout.layout_item_number,
                    parent, false);
            holder = new MyViewHolder(itemView);
            holder.itemView.setLayoutParams(layoutParams);
        }

        return holder;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();

        // Spacers have nothing to bind.
        if (itemViewType == EMPTY_TYPE) {
            return;
        }

        int actualPosition = actualPosition(position);
        // The list is repeated cyclically across the large item count
        Integer number = numberList.get(actualPosition % numberList.size());
        ((MyViewHolder) holder).textView.setText(number + "");
    }

    @Override
    public int getItemCount() {
        // A fixed count that makes the cyclic list effectively endless; it does not depend on the
        // size of numberList.
        return 600006;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;


        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_number);
        }
    }
}
