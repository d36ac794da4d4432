// Stands in for the host installer runtime: the interface of every input component.
package unnamed;

public interface FormComponent
{
}
