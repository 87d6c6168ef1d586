/*
 * Client entry point that asks for optional modules to be installed. installModules checks its
 * arguments and merges the requested modules' features into a ModuleInstallRequest. When no
 * feature remains, it returns a task that has already completed. Otherwise it uses JobCanceller to
 * build a call that carries the request and the MODULE_INSTALL feature, and hands that call to
 * ApiClient.execute.
 */
package app.moduleinstall;

import android.content.Context;

import app.auth.options.TaggedHandler;
import app.auth.options.TaggedHolder;

import app.tasks.ReviewTask;

import com.google.android.gms.internal.measurement.ClientBuilder;

import apicall.JobCanceller;

import java.util.Arrays;

import feature.ServerFlag;

import googleapi.ApiClient;
import googleapi.ApiClientKey;
import googleapi.ApiOptions;
import googleapi.ApiSettings;
import googleapi.OptionalModuleApi;

import common.Preconditions;

import util.ReviewCompletion;

import support.ModuleInstallFeatures;

import responses.ModuleAvailabilityResponse;

public final class ModuleInstallClient extends ApiClient {
    public static final TaggedHolder API;

    static {
        // The API descriptor is created once, when the class loads, pairing its name with a fresh
        // client builder and key.
        ApiClientKey clientKey = new ApiClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(11);
        API = new TaggedHolder("ModuleInstall.API", clientBuilder, clientKey);
    }

    public ModuleInstallClient(Context context, TaggedHolder api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    public final ReviewTask installModules(OptionalModuleApi... optionalModuleApiArr) {
        int length = optionalModuleApiArr.length;
        // An empty argument list is rejected here, before any request is built; a null entry is
        // rejected by the loop that follows.
        Preconditions.checkArgument(length > 0, "Please provide at least one OptionalModuleApi.");
        for (int i = 0; i < length; i++) {
            OptionalModuleApi optionalModuleApi = optionalModuleApiArr[i];
            Preconditions.checkNotNull(optionalModuleApi, "Requested API must not be null.");
        }
        ModuleInstallRequest create = ModuleInstallRequest.fromModules(Arrays.asList(optionalModuleApiArr), false);
        // With no features to ask for there is nothing to send, so the task completes at once with
        // a ModuleAvailabilityResponse built from true and 0.
        if (create.features.isEmpty()) {
            return ReviewCompletion.forResult(new ModuleAvailabilityResponse(true, 0));
        }
        JobCanceller builder = JobCanceller.builder();
        builder.features = new ServerFlag[]{ModuleInstallFeatures.MODULE_INSTALL};
        builder.requestCode = 27301;
        builder.autoResolve = false;
        // The call's runner holds this client together with the request that was just built.
        builder.runner = new TaggedHandler(17, this, create);
        return execute(0, builder.build());
    }
}
