package modeling;

import android.content.Context;

import com.didi.aoe.model.ModelOption;

import java.util.ArrayList;
import java.util.List;

/**
 * A model inference task: a model and its options, one per option id, in the order given.
 *
 * @param <I> input type
 * @param <O> output type
 */
public abstract class BaseModelTask<I, O> {
    protected final Context context;
    protected final List<ModelOption> modelOptions = new ArrayList<>();

    protected BaseModelTask(Context context, String modelName, String... optionIds) {
        this.context = context;
        for (String id : optionIds) {
            modelOptions.add(new ModelOption(modelName, id));
        }
    }
}
