/*
 * Supplies a list of strings to an AdapterView. Each cell is a SearchOlddataItemBinding whose text
 * view shows the string at that position. The list is held by reference, so a caller that changes
 * it must call notifyDataSetChanged before the grid shows the change. Item ids are simply
 * positions.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belratec.travelerroute.databinding.SearchOlddataItemBinding;

import java.util.ArrayList;

/** The search history words of the search screen, one per grid cell. */
public class SearchHistoryAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> items;

    public SearchHistoryAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binding a recycled convertView instead of inflating keeps scrolling from creating a new
        // cell for every row.
        SearchOlddataItemBinding binding = convertView == null
                ? SearchOlddataItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : SearchOlddataItemBinding.bind(convertView);
        binding.text.setText(items.get(position));
        return binding.getRoot();
    }
}
