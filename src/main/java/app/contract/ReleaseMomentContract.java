package app.contract;

/** The presenter's name for contract.ReleaseMomentContract. */
public interface ReleaseMomentContract extends contract.ReleaseMomentContract {
}
