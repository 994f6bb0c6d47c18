/*
 * Reads the current dealer's agent records from the local database and returns one of them through
 * an RxJava Single. It prefers an authorized record and fails when there are none.
 */
package app.estate;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.preferences.AppPreferences;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class AgentSourceImpl implements AgentSource {

    @NotNull
    public final RealEstateDbHelper database;

    @NotNull
    public final AppPreferences preferences;

    public AgentSourceImpl(@NotNull RealEstateDbHelper oldDatabase, @NotNull AppPreferences preferencesHelper) {
        database = oldDatabase;
        preferences = preferencesHelper;
    }

    @NotNull
    @Override
    public Single<AgentInfo> getAgent() {
        // Single.create defers the database read until subscription, so each subscriber triggers
        // its own query.
        return Single.create(this::emitFirstAgent);
    }

    private void emitFirstAgent(SingleEmitter<AgentInfo> emitter){
        if (emitter.isDisposed()) {
            return;
        }
        ArrayList<AgentInfo> agents = database.getTemplates(preferences.getCurrentDealer());
        ArrayList<AgentInfo> authorizedAgents = new ArrayList<>();
        for (AgentInfo candidate : agents) {
            if (candidate.isAuthorized()) {
                authorizedAgents.add(candidate);
            }
        }
        // Picks the first authorized agent, else the first agent of any kind, else null: for [A
        // unauthorized, B authorized] it picks B, for [A unauthorized] it picks A, and an empty
        // list ends in the error below.
        AgentInfo agent = authorizedAgents.isEmpty()? ( agents.isEmpty()? null : agents.get(0)) : authorizedAgents.get(0);
        if (agent == null) {
            emitter.onError(
                    new Throwable("There is no a Real Estate Agent info. Please, add info in the settings.")

            );
        } else {
            emitter.onSuccess(agent);
        }
    }
}
