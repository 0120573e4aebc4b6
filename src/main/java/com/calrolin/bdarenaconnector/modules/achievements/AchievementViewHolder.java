/*
 * Holds the child views of one achievement row so the adapter looks them up once at inflation and
 * reuses them when the row is recycled; the adapter fills every field before storing the holder as
 * the row's tag.
 */
package com.calrolin.bdarenaconnector.modules.achievements;

import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ui.BDRingImageView;
import com.calrolin.bdarenaconnector.ui.BDRoundedImageView;

class AchievementViewHolder {
    
    final AchievementsAdapter adapter;
    public TextView description;
    public TextView nameText;
    public TextView pointsText;
    public BDRoundedImageView achievementImage;
    public TextView percentText;
    public BDRingImageView ringImage;
    public ImageView borderImage;
    public ImageView topImage;
    
    AchievementViewHolder(AchievementsAdapter adapter) {
        this.adapter = adapter;
    }
}
