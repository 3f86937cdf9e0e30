package listener;

import bc.ActionType;

/**
 * Told by the list adapters and row holders which row was tapped and what the tap asks for.
 */
public interface OnItemClickListener {

    /**
     * position indexes the row in its adapter; type says which action the tap requests.
     */
    void onItemClick(int position, ActionType type);
}
