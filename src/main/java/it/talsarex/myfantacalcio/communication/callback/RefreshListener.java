package it.talsarex.myfantacalcio.communication.callback;

public interface RefreshListener {
	/**
	 * Carries no arguments; the implementer must fetch any needed state.
	 */
	public void onRefresh();
}
