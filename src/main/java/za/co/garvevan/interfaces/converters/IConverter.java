package za.co.garvevan.interfaces.converters;

/**
 * Converts between an entity E and its DTO D.
 */
public interface IConverter<E, D> {

	public D toDTO(E entity);

	public E toEntity(D dto);

	public void mergeToDTO(E entity, D dto);

	public void mergeToEntity(D dto, E entity);
}
