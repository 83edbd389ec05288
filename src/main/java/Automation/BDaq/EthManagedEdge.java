package Automation.BDaq;

/**
 * A remote edge, with the account and access used on it.
 */
public class EthManagedEdge
{
    public String EdgeName;
    public String Account;
    public String Access;
}
