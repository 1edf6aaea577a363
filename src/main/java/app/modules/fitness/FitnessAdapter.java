/*
 * RecyclerView adapter over a list supplied by the caller: each row shows the item's name and dims
 * while pressed, and a tap starts ClockInActivity with that name as an extra.
 */
package app.modules.fitness;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.modules.fitness.model.FitnessItem;

import com.raldator.fitness_clock_in.ClockInActivity;
import com.raldator.fitness_clock_in.R;

import java.util.List;

/**
 * The fitness items; a tap opens the item's clock-in screen.
 */
public class FitnessAdapter extends RecyclerView.Adapter<FitnessAdapter.ItemHolder> {
    public final Context context;
    /**
     * Stored as given; later changes to the list appear only after the owner calls a notify
     * method.
     */
    public final List<FitnessItem> items;

    public FitnessAdapter(Context context, List<FitnessItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_fitness_fitness_clock_in, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The name is captured at bind time, so a tap opens the item bound at that moment.
        String name = items.get(position).getName();
        holder.nameText.setText(name);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ClockInActivity.class);
            // The item is passed by its name under this key, not by its position.
            intent.putExtra("now_fitness_target", name);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public ItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_fitness_name);
            // Set once per holder rather than per bind, because the dimming does not depend on the
            // item.
            itemView.setOnTouchListener(new EntryTouchListener());
        }
    }
}
