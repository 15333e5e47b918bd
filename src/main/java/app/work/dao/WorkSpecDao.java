/*
 * Declares the queries and updates on stored work specs: counting, lookup by id, tag, group, state
 * or period, insertion, and changes to state, output and timing. The list-returning methods use
 * raw List types, so callers must cast the elements themselves.
 */
package app.work.dao;

import androidx.work.Data;

import workmodel.WorkState;

import java.util.List;

public interface WorkSpecDao {
    int countUnfinished();

    int countWorkSpecsByGroup(String group);

    void deleteById(String str);

    List getAllWorkSpecIds();

    List getAllWorkSpecs();

    int getScheduledCount(String str);

    WorkState getStateById(String str);

    WorkSpec getWorkSpecById(String str);

    List getWorkIdsByTag(String tag);

    List getWorkSpecsByPeriod(long startTime);

    List getWorkSpecsByState(int state);

    List getWorkSpecsForGroup(String str);

    List getWorkSpecsWithLimit(int count);

    void insertWorkSpec(WorkSpec workSpec);

    List getPendingByTag(String tag);

    boolean hasUnfinishedWork();

    int setLastEnqueueTime(String workSpecId, long enqueueTime);

    int setStateById(WorkState state, String workSpecId);

    void setOutput(String workSpecId, Data output);

    void setPeriodStart(String s, long value);

    void resetState(String workSpecId);
}
