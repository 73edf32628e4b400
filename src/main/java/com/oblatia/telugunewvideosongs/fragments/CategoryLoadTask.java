/*
 * Loads the category list for a CategoryFragment. onPreExecute shows the fragment's progress bar
 * and doInBackground fetches the response for the URL passed to execute. parseCategories then runs
 * on the UI thread: it turns the "OblaTia" array into CategoryItem objects on fragment.categories,
 * copies their ids, names and images into the fragment's parallel lists and arrays, and asks the
 * fragment to build its adapter.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.oblatia.telugunewvideosongs.models.CategoryItem;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryLoadTask extends AsyncTask<String, String, String> {

    final CategoryFragment fragment;

    CategoryLoadTask(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    protected String fetchJson(String... params) {
        // Only the first execute argument is used as the URL; calling execute with none would
        // throw ArrayIndexOutOfBoundsException.
        return HttpHelper.getDataFromUrl(params[0]);
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchJson(params);
    }

    protected void parseCategories(String s) {
        super.onPostExecute(s);
        // Hidden before the response is checked, so the bar also goes away when the response is
        // empty.
        fragment.progressBar.setVisibility(View.GONE);
        if (s != null && s.length() != 0) {
            try {
                JSONObject jsonObj = new JSONObject(s);
                JSONArray categories = jsonObj.getJSONArray("OblaTia");

                for (int i = 0; i < categories.length(); i++) {
                    JSONObject c = categories.getJSONObject(i);

                    CategoryItem cat = new CategoryItem();
                    cat.setName(c.getString("category_name"));
                    // getInt accepts a JSON number or a numeric string; anything else throws,
                    // ending the loop with the items added so far kept.
                    cat.setId(c.getInt("cid"));
                    cat.setImage(c.getString("category_image"));

                    fragment.categories.add(cat);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            for (int j = 0; j < fragment.categories.size(); j++) {
                fragment.selectedCategory = fragment.categories.get(j);

                fragment.idList.add(String.valueOf(fragment.selectedCategory.getId()));
                // The previous array is one slot short, so toArray allocates a new one sized to
                // the list, e.g. three items give a length-3 array.
                fragment.idArray = fragment.idList.toArray(fragment.idArray);

                fragment.nameList.add(fragment.selectedCategory.getName());
                fragment.nameArray = fragment.nameList.toArray(fragment.nameArray);

                fragment.imageList.add(fragment.selectedCategory.getImage());
                fragment.imageArray = fragment.imageList.toArray(fragment.imageArray);
            }

            fragment.setCategoryAdapter();
        } else {
            Toast.makeText(fragment.getActivity(), "No Internet Connection!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        parseCategories(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
