/*
 * Shows the category list. onCreateView sets up empty id, name and image stores and, when a
 * network connection exists, starts CategoryLoadTask; otherwise it only shows a toast.
 * setCategoryAdapter builds the list from nameArray for the text and imageArray for each row's
 * picture. A tap puts the tapped category's id and name into AppState and opens
 * ActivityVideoByCategory, so the three arrays must stay aligned by position.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.ActivityVideoByCategory;
import com.oblatia.telugunewvideosongs.models.CategoryItem;
import com.oblatia.telugunewvideosongs.utils.AppState;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories by name and image; a tap opens the videos of that category.
 */
public class CategoryFragment extends Fragment implements AdapterView.OnItemClickListener {
    ProgressBar progressBar;
    ListView listView;
    List<CategoryItem> categories;
    CategoryItem selectedCategory;
    ArrayList<String> idList;
    ArrayList<String> nameList;
    ArrayList<String> imageList;
    String[] idArray;
    String[] nameArray;
    String[] imageArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_category, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        listView = (ListView) v.findViewById(R.id.lsv_category);

        categories = new ArrayList<>();
        idList = new ArrayList<>();
        nameList = new ArrayList<>();
        imageList = new ArrayList<>();
        // Length-zero arrays rather than null let setCategoryAdapter build an empty list if it
        // runs before any data arrives.
        idArray = new String[0];
        nameArray = new String[0];
        imageArray = new String[0];

        // Offline, nothing is loaded and the list gets no adapter, though the click listener below
        // is still set.
        if (HttpHelper.isOnline(getActivity())) {
            new CategoryLoadTask(this).execute("http://videoapp.example/server//api.php?cat_list");
        } else {
            Toast.makeText(getActivity(), "No Internet Connection!!", Toast.LENGTH_SHORT).show();
        }
        listView.setOnItemClickListener(this);
        return v;
    }

    public void setCategoryAdapter() {
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.lsv_item_category, R.id.txt_category, nameArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // position indexes imageArray as well as nameArray, so imageArray needs at least
                // as many entries as the names shown.
                Picasso.with(getContext()).load(imageArray[position]).into((ImageView) row.findViewById(R.id.img_category));
                return row;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ActivityVideoByCategory reads the category id for its URL and the name for its title.
        AppState.categoryId = Integer.parseInt(idArray[position]);
        AppState.categoryName = nameArray[position];
        startActivity(new Intent(getActivity(), ActivityVideoByCategory.class));
        // Called straight after startActivity, because the transition applies to the activity
        // switch just requested.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
