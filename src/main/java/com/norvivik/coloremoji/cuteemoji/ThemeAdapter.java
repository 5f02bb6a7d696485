/*
 * Grid adapter over Main's themes: the count comes from themeCount, and each cell shows the
 * thumbnail and name at its position. Its indicator is drawn enabled only for the theme saved
 * under the keyboard preference. Inflated cells keep a ViewHolder as their tag, so recycled views
 * skip the findViewById lookups.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ThemeAdapter extends BaseAdapter {

	final Main activity;
	
	public ThemeAdapter(Main activity,Context c) {
		this.activity=activity;
	}
	
	
    public int getCount() {
        return this.activity.themeCount;
    }

    
    /**
     * Every position maps to item 0 and id 0; getView builds cells from position alone.
     */
    public Object getItem(int position) {
        return 0;
    }

    
    public long getItemId(int position) {
        return 0;
    }

    
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        
        ViewHolder holder;
        
        try {
        	LayoutInflater inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
                // A null convertView means no recycled cell is available, so one is inflated and
                // its holder attached; otherwise the holder in the tag is reused.
                if(itemView== null) {
                	itemView = inflater.inflate(R.layout.grid_item_3, null);
                	
                	holder=new ViewHolder(this);
                	
                	holder.preview=itemView.findViewById(R.id.ImageView01);
                	holder.container=itemView.findViewById(R.id.mainLay);
                	holder.indicator=itemView.findViewById(R.id.imageView2);
                	holder.label=itemView.findViewById(R.id.TextView01);
                	
                	itemView.setTag(holder);
                	
                }
                else {
                	 holder=(ViewHolder) itemView.getTag();
                }
        }
        
            catch(Exception e) {
                // If inflation or lookup throws, the cell is returned unbound, and it may be null.
                return itemView;
            }
        
        
        try {
        	holder.preview.setBackgroundResource(this.activity.themeThumbs[position]);
        	holder.label.setText(this.activity.themeNames[position]);
        	holder.indicator.setVisibility(View.VISIBLE);
        	// Saved themes are numbered from 1 and default to 1, so with nothing saved, position 0
        	// shows as enabled.
        	int savedTheme=this.activity.preferences.getInt("keyboard", 1);
        	if(savedTheme==position+1){
        		holder.indicator.setBackgroundResource(R.drawable.btn_enable);
        	}
        	else{
        		holder.indicator.setBackgroundResource(R.drawable.btn_disable);
        	}

        	
        	
        }
        catch(Exception e) {
            try {
                e.printStackTrace();
            }
            catch(Exception ex) {
            }
        }
        
        return(itemView);
    }

}
