/*
 * Passes a model name and any number of option ids to the inherited task with String type
 * arguments. It exposes the first entry of the inherited modelOptions list.
 */
package fenvidex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.aoe.model.ModelOption;

/**
 * 一个任务可以有多个选项
 */
public class ModelTask extends modeling.BaseModelTask<String,String> {

    public ModelTask(@NonNull Context context, @NonNull String modelName, @NonNull String... optionId) {
        super(context, modelName, optionId);
    }

    @Nullable
    public ModelOption getFirstOption() {
        ModelOption modelOption = null;
        // Returns null instead of throwing when the list is empty, so callers must check the
        // result.
        if (modelOptions.size() > 0) {
            modelOption = modelOptions.get(0);
        }
        return modelOption;
    }
}
