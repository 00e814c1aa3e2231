/*
 * A change set fixed to BUILD mode, passing that mode up to ModeChangeSet.
 */
package dex.model;

public class BuildMode extends ModeChangeSet {
    public BuildMode() {
        super(ChangeSet.Mode.BUILD);
    }
}
