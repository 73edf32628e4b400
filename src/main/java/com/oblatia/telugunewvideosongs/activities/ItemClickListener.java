package com.oblatia.telugunewvideosongs.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.utils.AppState;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityVideoByCategory category;

    ItemClickListener(ActivityVideoByCategory category) {
        this.category = category;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        category.currentItem = category.videoItems.get(position);

        // The id must parse as an int. Any other text throws NumberFormatException inside the
        // click handler.
        int videoId = Integer.parseInt(category.currentItem.getId());
        AppState.selectedCategoryVideoId = category.currentItem.getId();

        Intent intent = new Intent(category.getApplicationContext(), ActivityVideoDetail.class);
        // The parsed number travels as the POSITION extra. The unparsed string is stored in
        // AppState.selectedCategoryVideoId.
        intent.putExtra("POSITION", videoId);

        category.startActivity(intent);
        category.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
