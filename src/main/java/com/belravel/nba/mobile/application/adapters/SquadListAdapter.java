/*
 * Shows a TeamList as one scrolling list: the constructor flattens each section into a header row
 * followed by one row per team, and each row's stored type then picks its layout, the views the
 * holder looks up and how the row is bound. Tapping a team row opens CricketTeamActivity with that
 * team's id.
 */
package com.belravel.nba.mobile.application.adapters;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.nba.mobile.application.team.CricketTeamActivity;
import com.belravel.nba.mobile.data.Section;
import com.belravel.nba.mobile.data.Team;
import com.belravel.nba.mobile.data.TeamList;
import com.belravel.nba.mobile.util.LogoFactory;

import java.util.ArrayList;

import nz.org.nzcricket.R;

public class SquadListAdapter extends RecyclerView.Adapter<SquadListAdapter.ViewHolder>
{
    public static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_INSTRUCTIONS = 2;

    private TeamList data;
    /**
     * Flat rows in display order; positions from RecyclerView index straight into this list.
     */
    private ArrayList<SquadListItem> squadItems;

    public SquadListAdapter (TeamList squadData){
        data = squadData;
        squadItems = new ArrayList<>();

        // For section A with two teams and section B with one, the list becomes header A, team,
        // team, header B, team: five rows with headers at 0 and 3. A null TeamList throws here
        // because sections is read directly.
        for(Section section: data.sections){
            squadItems.add(new SquadListItem(section.name));

            for (Team team: section.teams){
                squadItems.add(new SquadListItem(team));
            }
        }
    }

    /**
     * Only the reference is replaced; the rows stay those built in the constructor, and passing
     * null makes getItemCount return 0.
     */
    public void setData(TeamList data){
        this.data = data;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        if(viewType == TYPE_HEADER || viewType == TYPE_INSTRUCTIONS) {
            // Header and instruction rows share the header layout; the instruction styling is
            // applied in onBindViewHolder.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.squad_list_header, parent, false);
            return new ViewHolder(v, viewType);
        }
        else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.squad_list_item, parent, false);
            return new ViewHolder(v, viewType);
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if(viewType == TYPE_HEADER) {
            holder.text.setText(squadItems.get(position).sectionName);
        }
        else if (viewType == TYPE_ITEM){
            holder.text.setText(squadItems.get(position).team.name);
            // The logo URL is built for a light background, and Picasso loads it asynchronously
            // into the recycled ImageView.
            String imageUrl =  LogoFactory.logoUrl(squadItems.get(position).team.logoId, LogoFactory.BackgroundType.LIGHT);
            Picasso.get().load(imageUrl).into(holder.logo);
            // The id is copied at bind time and each rebind sets a new listener, so a recycled
            // holder opens the team it currently shows.
            final String id = squadItems.get(position).team.id;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent teamIntent = new Intent(view.getContext(), CricketTeamActivity.class);
                    teamIntent.putExtra(CricketTeamActivity.EXTRA_TEAM_ID, id);
                    view.getContext().startActivity(teamIntent);
                }
            });

        }
        else if (viewType == TYPE_INSTRUCTIONS){
            // Instruction rows reuse the header layout, so its divider is hidden and the text
            // enlarged to 18sp.
            holder.text.setText("Select your favourite squad to personalise your experience.");
            holder.divider.setVisibility(View.GONE);
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the row itself: 0 for headers, 1 for teams, 2 for instructions.
        return squadItems.get(position).type;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts rows from squadItems; data only forces the count to zero when it is null.
        return data != null && squadItems != null ? squadItems.size() : 0;
    }

    /**
     * Holds either a team or a section name, and type decides which of the two fields
     * onBindViewHolder reads.
     */
    private class SquadListItem{
        Team team;
        String sectionName;
        int type;

        SquadListItem (Team team){
            this.team = team;
            this.type = TYPE_ITEM;
        }

        SquadListItem (String sectionName){
            this.sectionName = sectionName;
            this.type = TYPE_HEADER;
        }
        SquadListItem (String sectionName, int type){
            this.sectionName = sectionName;
            this.type = type;
        }
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView logo;
        View divider;

        public ViewHolder(View v, int viewType) {
            super(v);
            // logo is found only for team rows and divider only for instruction rows; the other
            // fields stay null, so binding touches each one only for its own type.
            text = v.findViewById(butterknife.R.id.text);
            if(viewType == TYPE_ITEM)
                logo  = v.findViewById(R.id.team_logo);
            else if (viewType == TYPE_INSTRUCTIONS)
                divider = v.findViewById(R.id.divider);
        }
    }
}
