/*
 * Keeps SDK-wide state in one lazily created instance: the first getInstance call stores its
 * context, sets the default Realm configuration and loads the typeface helper, and every later
 * call returns that same object whatever context it passes. The API client and the Rx subscribe
 * scheduler are also built on first use and can be replaced through their setters.
 */
package com.elnevex.smartfile.ticketek;

import android.content.Context;
import android.util.Log;

import com.elnevex.smartfile.ticketek.network.TicketekApis;
import com.elnevex.smartfile.ticketek.utils.TypeFaceHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class TicketekApplication {

    public static TicketekApplication instance;
    public static TypeFaceHelper typeFaceHelper;
    private Context mContext;

    public static TicketekApplication getInstance(Context context){
        if(instance==null){
            instance = new TicketekApplication(context);
        }
        return instance;
    }
    private TicketekApis ticketekApisV1;

    /**
     * Built from AppConstants.API_BASE_URL at the first call, so the base URL must be set before
     * then; a later change to it needs setTicketekApis to take effect.
     */
    public TicketekApis getTicketekApis() {
        if(ticketekApisV1==null){
            ticketekApisV1 = TicketekApis.Factory.create(this.mContext);
        }
        return ticketekApisV1;
    }

    public void setTicketekApis(TicketekApis ticketekApis) {
        this.ticketekApisV1 = ticketekApis;
    }

    private TicketekApis ticketekApis;

    private Scheduler defaultSubscribeScheduler;

    /**
     * Falls back to Schedulers.io() unless a scheduler was set first.
     */
    public Scheduler defaultSubscribeScheduler() {
        if(defaultSubscribeScheduler == null){
            defaultSubscribeScheduler = Schedulers.io();
        }

        return defaultSubscribeScheduler;
    }

    public void setDefaultSubscribeScheduler(Scheduler scheduler){
        this.defaultSubscribeScheduler = scheduler;
    }

    private TicketekApplication(Context context){
        this.mContext = context;

        initRealm();
        typeFaceHelper = TypeFaceHelper.getInstance(context);
    }

    private void initRealm() {
        Log.d("initRealM","initRealM");
        Realm.init(mContext);
        // With schema version 0 and deleteRealmIfMigrationNeeded, a model change wipes the stored
        // data instead of migrating it.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("abcd")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);
    }
}
