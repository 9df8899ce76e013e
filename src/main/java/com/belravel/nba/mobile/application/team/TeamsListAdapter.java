/*
 * Binds each CricketTeam from a CricketTeamList to a row showing its full name and logo, and opens
 * TeamNotificationActivity for the tapped team. The adapter reads the list through getTeams on
 * each call, so the count and rows follow that live list. The context is held weakly, so the
 * adapter does not keep the activity alive, and clicks do nothing once the activity has been
 * collected.
 */
package com.belravel.nba.mobile.application.team;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.nba.mobile.settings.notifications.TeamNotificationActivity;
import com.belravel.nba.mobile.util.LogoFactory;

import java.lang.ref.WeakReference;

import nz.org.nzcricket.R;

public class TeamsListAdapter extends RecyclerView.Adapter<TeamsListAdapter.ViewHolder> {

    private CricketTeamList data;
    private WeakReference<Context> contextRef;

    public TeamsListAdapter(CricketTeamList data, Context context) {
        this.data = data;
        this.contextRef = new WeakReference<>(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.team_name);
            logo = itemView.findViewById(R.id.team_logo);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.team_row_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The team is taken from the holder's adapter position, not from the position argument.
        final CricketTeamList.CricketTeam team = data.getTeams().get(holder.getAdapterPosition());
        holder.name.setText(team.getFullName());
        // Rows use the logo id on a dark background, while the team page uses the tricode on a
        // light one.
        String logoUrl= LogoFactory.logoUrl(team.getLogoId(), LogoFactory.BackgroundType.DARK);
        Picasso.get().load(logoUrl).into(holder.logo);

        // A new listener is set on every bind, so a recycled row opens the team it now shows; the
        // final team variable is what the listener captures.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(contextRef.get() != null){
                    Intent intent  = new Intent(contextRef.get(), TeamNotificationActivity.class);
                    // CricketTeam is Parcelable, which lets it travel as an intent extra.
                    intent.putExtra(TeamNotificationActivity.EXTRA_TEAM, team);
                    contextRef.get().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.getTeams().size();
    }
}
