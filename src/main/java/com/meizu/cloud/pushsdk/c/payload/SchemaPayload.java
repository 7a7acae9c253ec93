/*
 * Payload that wraps one object under a schema name: "sa" holds the schema and "dt" the object.
 * add does nothing, so content comes only from the constructor or direct use of the public map.
 * Emitter uses it to wrap the list of batch data maps before rendering them as JSON.
 */
package com.meizu.cloud.pushsdk.c.payload;

import com.meizu.cloud.pushsdk.tracker.utils.Logger;
import com.meizu.cloud.pushsdk.tracker.utils.Preconditions;
import com.meizu.cloud.pushsdk.tracker.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class SchemaPayload implements Payload {

    private final String tag = SchemaPayload.class.getSimpleName();
    public final HashMap<String, Object> data= new HashMap();

    public SchemaPayload(String schema, Object object) {
        // An empty schema fails the precondition; a null schema throws NullPointerException at
        // isEmpty before the check runs.
        Preconditions.checkArgument(!schema.isEmpty(), "schema cannot be empty.");
        data.put("sa", schema);
        // A null object leaves out the "dt" key entirely, rather than storing null.
        if(object != null){
            data.put("dt", object);
        }
    }

    @Override
    public final Map<String, Object> getData() {
        return data;
    }

    @Override
    @Deprecated
    public final void add(String key, String value) {
        Logger.verbose(tag,"Payload: add(String, String) method called - Doing nothing.");
    }

    @Override
    public final long hash() {
        return Util.hash(this.toString());
    }

    @Override
    public String toString() {
        String jsonString =  Util.mapToJson(data).toString();
        return jsonString;
    }
}
