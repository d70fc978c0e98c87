package com.didi.aoe.model;

/** Stand-in for the AoE SDK's model option: which model file of a task to load, by id. */
public class ModelOption {
    public final String modelName;
    public final String optionId;

    public ModelOption(String modelName, String optionId) {
        this.modelName = modelName;
        this.optionId = optionId;
    }
}
