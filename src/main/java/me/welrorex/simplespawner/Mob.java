/*
 * Maps the mob names players type in commands to Bukkit entity types. Lookups by lower-cased
 * display name and by EntityType go through two static maps, filled once when the enum loads.
 * getMobList exposes the lower-case names, and the commands turn one back into a constant with
 * valueOf after upper-casing it.
 */
package me.welrorex.simplespawner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.EntityType;

public enum Mob
{
	/**
	 * Each constant's name is its display name upper-cased, for example CaveSpider to CAVESPIDER,
	 * which valueOf(mob.toUpperCase()) in the commands relies on.
	 */
	BAT("Bat", EntityType.BAT), BLAZE("Blaze", EntityType.BLAZE), CAVESPIDER("CaveSpider", EntityType.CAVE_SPIDER), CHICKEN("Chicken", EntityType.CHICKEN), COW("Cow", EntityType.COW), CREEPER("Creeper", EntityType.CREEPER), ENDERDRAGON("EnderDragon", EntityType.ENDER_DRAGON), ENDERMAN("Enderman", EntityType.ENDERMAN), ENDERMITE("Endermite", EntityType.ENDERMITE), GHAST("Ghast", EntityType.GHAST), GIANT("Giant", EntityType.GIANT), GUARDIAN("Guardian", EntityType.GUARDIAN), HORSE("Horse", EntityType.HORSE), IRONGOLEM("IronGolem", EntityType.IRON_GOLEM), MAGMACUBE("MagmaCube", EntityType.MAGMA_CUBE), MUSHROOMCOW("MushroomCow", EntityType.MUSHROOM_COW), OCELOT("Ocelot", EntityType.OCELOT), PIG("Pig", EntityType.PIG), PIGZOMBIE("PigZombie", EntityType.PIG_ZOMBIE), RABBIT("Rabbit", EntityType.RABBIT), SHEEP("Sheep", EntityType.SHEEP), SILVERFISH("Silverfish", EntityType.SILVERFISH), SKELETON("Skeleton", EntityType.SKELETON), SLIME("Slime", EntityType.SLIME), SNOWMAN("Snowman", EntityType.SNOWMAN), SPIDER("Spider", EntityType.SPIDER), SQUID("Squid", EntityType.SQUID), VILLAGER("Villager", EntityType.VILLAGER), WITCH("Witch", EntityType.WITCH), WITHER("Wither", EntityType.WITHER), WOLF("Wolf", EntityType.WOLF), ZOMBIE("Zombie", EntityType.ZOMBIE);

	
	private final String name;
	private final EntityType bukkitType;
	private static final Map<String, Mob> nameMap = new HashMap<String, Mob>();
	private static final Map<EntityType, Mob> bukkitMap = new HashMap<EntityType, Mob>();
	
	static {
		
		 // The maps are filled here, not in the constructor, because static fields are not yet
		 // initialised while enum constants are built.
		 for (Mob mob : values())
	     {
	    	 nameMap.put(mob.name.toLowerCase(), mob);
	    	 bukkitMap.put(mob.bukkitType, mob);
	     }
 	}
	
	private Mob(String name, EntityType type)
	{
		this.name = name;
		this.bukkitType = type;
	}
	
	public static Set<String> getMobList()
	{
		// A read-only view of the lower-case keys, such as "cavespider"; its order follows the
		// HashMap, not the declaration.
		return Collections.unmodifiableSet(Mob.nameMap.keySet());
	}
	
	public EntityType getType()
	{
		return bukkitType;
	}
	
	public String getName()
	{
		return name;
	}
	
	public static Mob fromName(String name)
	{
		// Case-insensitive: "CAVESPIDER" and "cavespider" both find CAVESPIDER, and unknown names
		// give null.
		return nameMap.get(name.toLowerCase());
	}
	
	public static Mob fromBukkitType(EntityType type)
	{
		// Returns null for an entity type without a constant.
		return bukkitMap.get(type);
	}
}
