package dex.model;

/**
 * A change set for a fixed mode.
 */
public class ModeChangeSet extends ChangeSet {
    public ModeChangeSet(Mode mode) {
        super(mode);
    }
}
