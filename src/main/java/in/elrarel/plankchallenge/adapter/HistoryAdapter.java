/*
 * Supplies rows for a list of past workouts, one history row per entry. Each row shows the
 * one-based day and the date, and for each of the three exercises shows its label and icon only
 * when the amount is nonzero, with plank amounts as seconds and up-down amounts as reps.
 */
package in.elrarel.plankchallenge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.model.HistoryWorkoutModel;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

	Context con;
	LayoutInflater inflater;
	List<HistoryWorkoutModel> items;
	
	public HistoryAdapter(Context con, List<HistoryWorkoutModel> items) {
		this.con = con;
		this.items = items;
		this.inflater = LayoutInflater.from(con);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View cv, ViewGroup parent) {
		// Inflates a new row on each call and does not reuse the recycled view cv.
		View view = inflater.inflate(R.layout.history_single_row, null);
		
		TextView tvDay  = (TextView)view.findViewById(R.id.tvDay);
		TextView tvDate  = (TextView)view.findViewById(R.id.tvDate);
		TextView tvFullPlank  = (TextView)view.findViewById(R.id.tvFullPlank);
		TextView tvElbowPlank  = (TextView)view.findViewById(R.id.tvPlank);
		TextView tvUpDownPlank  = (TextView)view.findViewById(R.id.tvPlankUpDown);
		
		ImageView ivFullPlank  = (ImageView)view.findViewById(R.id.ivFullPlank);
		ImageView ivPlank  = (ImageView)view.findViewById(R.id.ivPlank);
		ImageView ivUpDown  = (ImageView)view.findViewById(R.id.ivPlankUpDown);
		
		// Stored days are zero-based, so day 0 appears as "Day 1".
		tvDay.setText("Day " + (items.get(pos).getDay()+1));
		tvDate.setText(items.get(pos).getDate());
		
		// Every branch sets visibility explicitly, so a row never keeps state from another entry:
		// an elbow amount of 0 hides the label and icon, while 45 shows "45 secs".
		if(items.get(pos).getElbow_plank()==0){
			tvElbowPlank.setVisibility(View.GONE);
			ivPlank.setVisibility(View.GONE);
		}else{
			tvElbowPlank.setText(items.get(pos).getElbow_plank()+" secs");
			tvElbowPlank.setVisibility(View.VISIBLE);
			ivPlank.setVisibility(View.VISIBLE);
		}
		
		if(items.get(pos).getFull_plank()==0){
			tvFullPlank.setVisibility(View.GONE);
			ivFullPlank.setVisibility(View.GONE);
		}else{
			tvFullPlank.setVisibility(View.VISIBLE);
			ivFullPlank.setVisibility(View.VISIBLE);
			tvFullPlank.setText(items.get(pos).getFull_plank()+" secs");
		}
		
		// Up-down amounts are repetition counts, hence the reps suffix instead of secs.
		if(items.get(pos).getUp_down()==0){
			tvUpDownPlank.setVisibility(View.GONE);
			ivUpDown.setVisibility(View.GONE);
		}else{
			tvUpDownPlank.setText(items.get(pos).getUp_down()+" reps");
			tvUpDownPlank.setVisibility(View.VISIBLE);
			ivUpDown.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
