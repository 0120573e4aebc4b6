/*
 * Binds achievement records to list rows. getView inflates the row layout by resource name, caches
 * its child views in an AchievementViewHolder stored as the row's tag, then fills the row from the
 * item at that position. The list passed to the constructor is the same list the superclass reads
 * from, so anything that appends to it, or to this adapter, changes what getItem returns. Each
 * bind chooses between an earned look, used at exactly 100 percent, and an in-progress look with a
 * ring and a percentage label. For earned items that have an image URL, the shared image loader
 * fetches the remote icon.
 */
package com.calrolin.bdarenaconnector.modules.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.data.BDArenaAchievementData;
import com.calrolin.bdarenaconnector.ui.BDRingImageView;
import com.calrolin.bdarenaconnector.ui.BDRoundedImageView;
import com.calrolin.bdarenaconnector.ui.image.AvatarLoader;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

import java.util.List;

/**
 * This is a raw ArrayAdapter, so items are untyped and are cast to BDArenaAchievementData wherever
 * they are read; any other element type fails with ClassCastException in getView or add.
 */
public class AchievementsAdapter extends ArrayAdapter {
    
    /**
     * This is the same list instance the superclass uses as its backing list; the fragment passes
     * its own achievements list here.
     */
    private List items;
    private AvatarLoader avatarLoader;
    
    public AchievementsAdapter(Context context, AvatarLoader avatarLoader, List newitems) {
        // The row layout is looked up by name at runtime, so a missing resource yields id 0 rather
        // than a build error.
        super(context, context.getResources().getIdentifier("bdarenaconnector_achievements_item_layout", "layout", context.getPackageName()), newitems);
        this.items = newitems;
        this.avatarLoader = avatarLoader;
    }
    
    /**
     * Appends straight to the backing list without calling notifyDataSetChanged, so the list view
     * redraws only after a caller notifies it.
     */
    public void addAchievement(BDArenaAchievementData item) {
        items.add(item);
    }
    
    @Override
    public void add(Object object) {
        // Routes the inherited add through addAchievement; the cast rejects anything that is not
        // an achievement record.
        BDArenaAchievementData x = (BDArenaAchievementData) object;
        this.addAchievement(x);
    }
    
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        AchievementViewHolder holder;
        // The item is read before the recycle check because both the new-row path and the
        // recycled-row path bind it below.
        BDArenaAchievementData data = (BDArenaAchievementData) this.getItem(pos);
        
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // every child view is found once and styled with the configured typefaces and colors.
        if (convertView == null) {
            holder = new AchievementViewHolder(this);
            
            // This string is the value of Context.LAYOUT_INFLATER_SERVICE.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
            
            int layout_value = getContext().getResources().getIdentifier("bdarenaconnector_achievements_item_layout", "layout", getContext().getPackageName());
            convertView = inflater.inflate(layout_value, null);
            
            int nameValue = getContext().getResources().getIdentifier("nameTextView", "id", getContext().getPackageName());
            holder.nameText = (TextView) convertView.findViewById(nameValue);
            holder.nameText.setTypeface(ConnectorConfig.getBoldTypeface());
            holder.nameText.setTextColor(getContext().getResources().getColor(ConnectorConfig.getLightTextColor()));
            
            int descrValue = getContext().getResources().getIdentifier("descriptionTextView", "id", getContext().getPackageName());
            holder.description = (TextView) convertView.findViewById(descrValue);
            holder.description.setTypeface(ConnectorConfig.getRegularTypeface());
            holder.description.setTextColor(getContext().getResources().getColor(ConnectorConfig.getLightTextColor()));
            
            int pointsValue = getContext().getResources().getIdentifier("pointsTextView", "id", getContext().getPackageName());
            holder.pointsText = (TextView) convertView.findViewById(pointsValue);
            holder.pointsText.setTypeface(ConnectorConfig.getRegularTypeface());
            holder.pointsText.setTextColor(getContext().getResources().getColor(ConnectorConfig.getLightTextColor()));
            
            int percValue = getContext().getResources().getIdentifier("achievementPercTV", "id", getContext().getPackageName());
            holder.percentText = (TextView) convertView.findViewById(percValue);
            holder.percentText.setTypeface(ConnectorConfig.getRegularTypeface());
            
            int imageValue = getContext().getResources().getIdentifier("achievementIV", "id", getContext().getPackageName());
            holder.achievementImage = (BDRoundedImageView) convertView.findViewById(imageValue);
            
            holder.achievementImage.setRingborder(false);
            
            int ringValue = getContext().getResources().getIdentifier("ringachievementIV", "id", getContext().getPackageName());
            holder.ringImage = (BDRingImageView) convertView.findViewById(ringValue);
            
            int borderValue = getContext().getResources().getIdentifier("borderachievementIV", "id", getContext().getPackageName());
            holder.borderImage = (ImageView) convertView.findViewById(borderValue);
            
            int topPicValue = getContext().getResources().getIdentifier("topachievementIV", "id", getContext().getPackageName());
            holder.topImage = (ImageView) convertView.findViewById(topPicValue);
            
            // Storing the holder as the tag lets later calls that receive this recycled row skip
            // inflation and all the id lookups.
            convertView.setTag(holder);
        }
        else {
            // A recycled row keeps whatever visibility, size and image the previous item left,
            // which is why every branch below sets them again.
            holder = (AchievementViewHolder) convertView.getTag();
        }
        
        holder.nameText.setText(data.getName());
        
        int pointsValue = getContext().getResources().getIdentifier("achievements_points", "string", getContext().getPackageName());
        // The points label is a fixed string resource, identical on every row, not a value taken
        // from the item.
        holder.pointsText.setText(getContext().getResources().getString(pointsValue));
        
        holder.description.setText(data.getDescription());
        
        int default_value = getContext().getResources().getIdentifier("bdarenaconnector_console_achievement_icon", "drawable", getContext().getPackageName());
        // Resetting to the default icon on each bind keeps a recycled row from showing the
        // previous item's image before this item's image is set.
        holder.achievementImage.setImageResource(default_value);
        
        float perc = data.getPercentage();
        
        // The ring receives the percentage even when the earned branch below hides it.
        holder.ringImage.setPerc(perc);
        // A fully earned achievement hides the progress ring and shows the larger earned frame
        if (perc == 100.0F) {
            holder.percentText.setVisibility(View.INVISIBLE);
            holder.ringImage.setVisibility(View.INVISIBLE);
            // Earned items get a 64 dp frame and the other branch uses 60 dp. Both branches set
            // the sizes because a recycled row may still carry the other size, and the layout
            // params are edited in place.
            holder.topImage.getLayoutParams().height = (int) DeviceInfo.convertDpToPixel(64.0F, getContext());
            holder.topImage.getLayoutParams().width = (int) DeviceInfo.convertDpToPixel(64.0F, getContext());
            holder.borderImage.getLayoutParams().height = (int) DeviceInfo.convertDpToPixel(64.0F, getContext());
            holder.borderImage.getLayoutParams().width = (int) DeviceInfo.convertDpToPixel(64.0F, getContext());
            
            holder.topImage.setVisibility(View.VISIBLE);
            // Without an image URL the earned icon shows in the border view; a loaded image
            // shows in the achievement view instead.
            holder.borderImage.setVisibility(data.getImageUrl() == null ? View.VISIBLE : View.INVISIBLE);
            if (data.getImageUrl() == null) {
                int iconResId = getContext().getResources().getIdentifier("bdarenaconnector_console_achievement_icon_earned", "drawable", getContext().getPackageName());
                holder.borderImage.setImageResource(iconResId);
            }
            else {
                int iconResId = getContext().getResources().getIdentifier("bdarenaconnector_console_achievement_icon_earned", "drawable", getContext().getPackageName());
                // All rows share one loader, so its fallback image and size are set again before
                // each load rather than once.
                avatarLoader.setDefaultImageResource(iconResId);
                avatarLoader.setImageSize((int) DeviceInfo.convertDpToPixel(60.0F, getContext()));
                avatarLoader.loadImage(data.getImageUrl(), holder.achievementImage);
                holder.achievementImage.setVisibility(View.VISIBLE);
            }
        }
        else {
            // The cast truncates, so 99.9 shows as "99 %". Because the check above is exact
            // equality, 99.99 also lands here rather than in the earned branch.
            holder.percentText.setText((int) perc + " %");
            holder.percentText.setVisibility(View.VISIBLE);
            holder.ringImage.setVisibility(View.VISIBLE);
            
            holder.topImage.setVisibility(View.INVISIBLE);
            holder.borderImage.setVisibility(View.VISIBLE);
            holder.topImage.getLayoutParams().height = (int) DeviceInfo.convertDpToPixel(60.0F, getContext());
            holder.topImage.getLayoutParams().width = (int) DeviceInfo.convertDpToPixel(60.0F, getContext());
            holder.borderImage.getLayoutParams().height = (int) DeviceInfo.convertDpToPixel(60.0F, getContext());
            holder.borderImage.getLayoutParams().width = (int) DeviceInfo.convertDpToPixel(60.0F, getContext());
            int iconResId = getContext().getResources().getIdentifier("bdarenaconnector_console_achievement_icon", "drawable", getContext().getPackageName());
            holder.borderImage.setImageResource(iconResId);
        }
        
        return convertView;
    }
}
