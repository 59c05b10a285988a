-- restaurant database (PostgreSQL)
create table locations (id serial primary key, name varchar(100), status integer default 1);
create table tables (id serial primary key, label varchar(100), id_locatie integer references locations(id), virtuala integer default 0);
create table tva (id serial primary key, cota double precision);
create table categories (id serial primary key, label varchar(100), status integer default 1);
create table subcategories (id serial primary key, label varchar(100), id_category integer references categories(id), id_tva integer references tva(id));
create table products (id serial primary key, label varchar(200), short_label varchar(100), sectie_label varchar(100), id_subcategory integer references subcategories(id), status integer default 1, cod varchar(50));
create table products_barcodes (id_product integer references products(id), barcode varchar(50));
create table keys (id serial primary key);
create table messages (id_key integer references keys(id), id_lang integer, label varchar(200));
create table units (id serial primary key, id_key integer references keys(id));
create table stocks (id serial primary key, id_unit integer references units(id), sell_price double precision);
create table produse_finite (id_product integer references products(id), id_stock integer references stocks(id));
create table clients (id serial primary key, nume varchar(200), status integer default 1);
create table orders (id serial primary key, id_table integer, id_client integer, status integer, closedate timestamp);
create table tip_plata (id serial primary key, name varchar(100));
create table rest_incasari (id serial primary key, id_order integer references orders(id), id_tip_plata integer references tip_plata(id), suma double precision, dateadd timestamp default now());
create table sales (id serial primary key, id_order integer references orders(id), id_product integer, quantity_float double precision, ppu double precision, id_plata integer);
create table hotel_groups (id serial primary key, nume_group varchar(100), id_agentie integer, status integer);
create table calendar (id serial primary key, id_table integer references tables(id), detalii varchar(500), id_client integer, status integer,
  start timestamp, stop timestamp, id_product integer, id_promotie integer, sex integer default 0, tarif double precision default 0,
  id_agentie integer, numar_persoane integer default 1, id_grup integer, id_order integer, avans double precision default 0,
  tarif_blocat integer default 0, nr_fisa varchar(50), stornat_avans boolean default false, stornat_avans_bf boolean default false);
create table rezervari_mese (id_calendar integer references calendar(id), id_product integer, persoane integer);
create table hotel_camere_asociate (id_host integer references calendar(id), id_guest integer);
create table messaging (id serial primary key, channel varchar(200), text text, datevalid timestamp);
create table persoane_fizice (id serial primary key, password varchar(100));
create table cont_client (id serial primary key, id_client integer, id_order integer, data timestamp, valoare double precision, detalii varchar(500));
create table tip_contracte (id serial primary key, name varchar(100));
create table abonamente (id serial primary key, id_client integer references clients(id), id_contract integer references tip_contracte(id), descriere varchar(200),
  status integer default 1, data_start timestamp, data_stop timestamp, sedinte_ramase integer);
create table carduri (id serial primary key, card varchar(50), id_client integer, nume varchar(200), temporar boolean default false);
create table pontaj_reguli (id serial primary key, nume varchar(100), inainte integer, intarziere integer, suplimentar integer);
create table pontaj_ture (id serial primary key, id_regula integer references pontaj_reguli(id) on delete cascade, start timestamp, stop timestamp, tip integer);
create table pontaj (id serial primary key, id_card integer, id_client integer, tip integer, data timestamp default now(), detalii varchar(500));
